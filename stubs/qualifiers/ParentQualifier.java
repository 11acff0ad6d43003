// Stand-in for an outside qualifier library that no registry here serves: only what the sources use.
package qualifiers;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The qualifier that the annotated one refines.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface ParentQualifier {
    Class<? extends Annotation> value();
}
