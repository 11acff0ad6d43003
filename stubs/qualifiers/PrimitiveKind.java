// Stand-in for an outside qualifier library that no registry here serves: only what the sources use.
package qualifiers;

public enum PrimitiveKind {
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    BOOLEAN
}
