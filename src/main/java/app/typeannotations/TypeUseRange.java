/*
 * Checker Framework type qualifier, written on type uses and type parameters, that the checker
 * applies to int, long, float, double and boolean literals and places directly below
 * TypeUseRangeParent in its hierarchy.
 */
package app.typeannotations;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierForLiterals({  LiteralKind.INT,
  LiteralKind.LONG,
  LiteralKind.FLOAT,
  LiteralKind.DOUBLE,
  LiteralKind.BOOLEAN })
@SubtypeOf(TypeUseRangeParent.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface TypeUseRange { }
