// Stand-in for an outside annotation library that no registry here serves: only what the sources use.
package nullness;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The annotated parameter may take null.
 */
@Target(ElementType.PARAMETER)
public @interface Nullable {
}
