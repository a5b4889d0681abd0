/*
 * Field annotation holding a name and a description, each with a fixed fallback string. It is
 * retained in class files but not readable through runtime reflection.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldDescriptor {

    String name() default "no";

    String desc() default "no desc";


}
