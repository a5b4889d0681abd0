// Stand-in for the network-monitor SDK's first interceptor: installs the call's trace context, then passes the request on.
package com.didiglobal.rabbit.interceptor;

import java.io.IOException;

import app.dalnevia.CallContext;
import app.dalnevia.CallTraceListener;
import okhttp3.Interceptor;
import okhttp3.Response;

public class FirstInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (CallContext.get(chain.call()) == null) {
            new CallTraceListener().installContext(chain.call(), null);
            CallContext.get(chain.call()).callStart(chain.call());
        }
        return chain.proceed(chain.request());
    }
}
