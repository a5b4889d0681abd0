// Stand-in for the foundation RPC SDK's annotation @Deserialization: how the response body is read.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Deserialization {
    /** Class with a deserialize(InputStream) method that reads the response body; it may take the result type in its constructor. */
    Class<?> value();
}
