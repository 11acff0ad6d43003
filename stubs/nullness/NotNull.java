// Stand-in for an outside annotation library that no registry here serves: only what the sources use.
package nullness;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The annotated method never returns null, or the parameter never takes it.
 */
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface NotNull {
}
