/*
 * Runtime-retained marker annotation for type declarations; it has no elements, so only its
 * presence can be read through reflection.
 */
package app.sendoff.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContractBinding {
}
