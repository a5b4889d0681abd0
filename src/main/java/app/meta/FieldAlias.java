/*
 * Field annotation with an optional name and description. Omitting a value cannot be told apart
 * from passing the default string itself. It is kept in class files only.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldAlias {

    String name() default "no";

    String desc() default "no desc";


}
