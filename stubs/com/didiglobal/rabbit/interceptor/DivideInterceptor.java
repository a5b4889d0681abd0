// Stand-in for the network-monitor SDK's divide interceptor: marks where the client's own chain ends; the request passes unchanged.
package com.didiglobal.rabbit.interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class DivideInterceptor implements Interceptor {
    public DivideInterceptor(OkHttpClient origin, List<Interceptor> networkInterceptors) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
