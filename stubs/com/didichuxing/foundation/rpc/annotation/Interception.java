// Stand-in for the foundation RPC SDK's annotation @Interception: interceptors run around each call of a service.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Interception {
    /** Interceptor classes (public no-arg constructor) run around each call. */
    Class<?>[] value();
}
