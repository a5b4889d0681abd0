// Stand-in for the foundation RPC SDK's annotation @BodyParameter: a request body field.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BodyParameter {
    /** The body field name; "" for a Map parameter whose entries are all body fields. */
    String value();
}
