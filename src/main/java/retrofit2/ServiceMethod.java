/*
 * Validates a service method's return type after parsing its request annotations, then delegates
 * construction to HttpServiceMethod; subclasses implement invoke.
 */
package retrofit2;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/** Adapts an invocation of an interface method into an HTTP call. */
public abstract class ServiceMethod<T> {
    public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method) {
        RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method);


        Type returnType = method.getGenericReturnType();
        // Rejects return types such as List<T> or Call<?>, which cannot be resolved at runtime.
        if (Utils.hasUnresolvableType(returnType)) {
            throw Utils.methodError(method,
                "Method return type must not include a type variable or wildcard: %s",
                returnType);
        }
        // Only primitive void is caught here; boxed Void passes on.
        if (returnType == void.class) {
            throw Utils.methodError(method, "Service methods cannot return void.");
        }

        return HttpServiceMethod.parseAnnotations(retrofit, method, requestFactory);
    }

    public abstract @Nullable T invoke(Object[] args);
}
