// Stand-in for an outside qualifier library that no registry here serves: only what the sources use.
package qualifiers;

public enum TypeLocation {
    LOWER_BOUND,
    EXPLICIT_LOWER_BOUND,
    EXPLICIT_UPPER_BOUND
}
