// Stand-in for the SPI framework's provider annotation as the code imports it from app.spi: marks the provider of an interface.
package app.spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ImplementsInterface {
    Class<?> value();

    String alias() default "";
}
