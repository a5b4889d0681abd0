// Stand-in for the foundation RPC SDK's annotation @Timeout: timeouts of a service.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Timeout {
    /** Milliseconds; 0 keeps the default. */
    long connectTimeout() default 0;

    long readTimeout() default 0;

    long writeTimeout() default 0;
}
