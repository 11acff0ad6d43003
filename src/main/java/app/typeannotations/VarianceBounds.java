package app.typeannotations;

import qualifiers.AllowedLocations;
import qualifiers.ParentQualifier;
import qualifiers.TypeLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defaults to LOWER_BOUND, yet only explicit lower and upper bounds are allowed; applies to type
 * uses and type parameters.
 */
@ParentQualifier(VarianceBoundsParent.class)
@qualifiers.DefaultLocation(TypeLocation.LOWER_BOUND)
@AllowedLocations({ TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface VarianceBounds {

}
