package app.annotations;

import java.lang.annotation.Annotation;

/**
 * Implementations must return a non-null Tristate for every call.
 */
public interface Evaluator<A extends Annotation> {
    @validation.Nonnull
    Tristate evaluate(@validation.Nonnull A annotation, Object value);
}
