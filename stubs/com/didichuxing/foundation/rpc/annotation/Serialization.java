// Stand-in for the foundation RPC SDK's annotation @Serialization: how the request body is written.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Serialization {
    /** Class with a public no-arg constructor and a serialize(body) method that writes the request body. */
    Class<?> value();
}
