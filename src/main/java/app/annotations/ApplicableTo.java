/*
 * Runtime-retained meta-annotation, placed only on annotation types, that carries one class value
 * defaulting to Object.class when not given.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ApplicableTo {

    Class<?> applicableTo() default Object.class;
}
