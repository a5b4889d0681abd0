// Stand-in for the foundation RPC SDK's annotation @QueryParameter: a URL query parameter.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryParameter {
    /** The query parameter name; "" for a Map parameter whose entries are all query parameters. */
    String value();
}
