// Stand-in for an outside qualifier library that no registry here serves: only what the sources use.
package qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The value kinds a qualifier may be placed on.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface ValueKinds {
    PrimitiveKind[] value();
}
