// Stand-in for the network-monitor SDK's LastNetInterceptorShort: its monitoring is not rebuilt, so the request passes unchanged.
package com.didiglobal.rabbit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LastNetInterceptorShort implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
