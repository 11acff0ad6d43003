/*
 * Checker Framework qualifier placed below VarianceBoundsParent that the checker applies by
 * default to lower bounds; @TargetLocations allows writing it explicitly only on explicit lower
 * and upper bounds.
 */
package app.typeannotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(VarianceBoundsParent.class)
@org.checkerframework.framework.qual.DefaultFor(TypeUseLocation.LOWER_BOUND)
@TargetLocations({ TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface VarianceBounds {

}
