package app.typeannotations;

import qualifiers.ValueKinds;
import qualifiers.ParentQualifier;
import qualifiers.PrimitiveKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Limited to int, long, float, double and boolean values; kept at run time and placed on type uses
 * or type parameters.
 */
@ValueKinds({  PrimitiveKind.INT,
  PrimitiveKind.LONG,
  PrimitiveKind.FLOAT,
  PrimitiveKind.DOUBLE,
  PrimitiveKind.BOOLEAN })
@ParentQualifier(TypeUseRangeParent.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface TypeUseRange { }
