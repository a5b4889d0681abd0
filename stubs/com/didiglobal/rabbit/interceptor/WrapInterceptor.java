// Stand-in for the network-monitor SDK's wrapping interceptor: wraps each interceptor so the client is marked as built; the wrapped one runs unchanged.
package com.didiglobal.rabbit.interceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class WrapInterceptor implements Interceptor {
    private final Interceptor wrapped;

    public WrapInterceptor(Interceptor wrapped) {
        this.wrapped = wrapped;
    }

    public static List<Interceptor> wrapAll(List<Interceptor> interceptors) {
        List<Interceptor> wrapped = new ArrayList<>(interceptors.size());
        for (Interceptor interceptor : interceptors) {
            wrapped.add(interceptor instanceof WrapInterceptor ? interceptor : new WrapInterceptor(interceptor));
        }
        return wrapped;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return wrapped.intercept(chain);
    }
}
