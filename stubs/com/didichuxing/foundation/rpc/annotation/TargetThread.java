// Stand-in for the foundation RPC SDK's annotation @TargetThread: the thread the callback is called on.
package com.didichuxing.foundation.rpc.annotation;

import com.peltelin.driver.util.ThreadType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface TargetThread {
    ThreadType value();
}
