/*
 * Judges an annotation against a value and returns a non-null Tristate result.
 */
package app.annotations;

import java.lang.annotation.Annotation;

public interface Evaluator<A extends Annotation> {
    @javax.annotation.Nonnull
    Tristate evaluate(@javax.annotation.Nonnull A annotation, Object value);
}
