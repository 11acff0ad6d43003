package app.typeannotations;

/**
 * Parent qualifier of VarianceBounds.
 */
public @interface VarianceBoundsParent {
}
