// Stand-in for an outside qualifier library that no registry here serves: only what the sources use.
package qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Where the qualifier applies when it is not written.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface DefaultLocation {
    TypeLocation value();
}
