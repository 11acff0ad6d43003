package app.typeannotations;

/**
 * Parent qualifier of TypeUseRange.
 */
public @interface TypeUseRangeParent {
}
