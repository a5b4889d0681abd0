/*
 * Run-time annotation for classes and interfaces that carries an optional name string.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ElementType.TYPE 类，接口
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NamedTypeAnnotation {
    // Defaults to an empty string when no name is given.
    String name() default "";

}
