// Stand-in for the foundation RPC SDK's annotation @Transportation: the transport of a service.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Transportation {
    /** The transport class of the service. */
    Class<?> value();
}
