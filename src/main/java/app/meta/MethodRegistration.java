/*
 * Type annotation that requires a methodReg string. methodModifiers defaults to PUBLIC|STATIC,
 * which equals 1|8 = 9 in java.lang.reflect.Modifier bits. It has class-file retention only.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Modifier;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MethodRegistration {
    String methodReg();

    int methodModifiers() default Modifier.PUBLIC|Modifier.STATIC;
}
