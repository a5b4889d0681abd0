// Stand-in for the foundation-net SDK's HTTP RPC service under its plain names; the same service as eertheetrunhteddhroryfhkxiaw_2.
package com.didichuxing.foundation.net.rpc.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import okhttp3.Interceptor;

public class HttpRpcService extends eertheetrunhteddhroryfhkxiaw_2 implements RpcService {

    HttpRpcService(eertheetrunhteddhroryfcqeqipo_2 builder) {
        super(builder);
    }

    @Override
    public Builder newBuilder() {
        return new Builder(this);
    }

    public Call newCall(eertheetrunhteddhroryfmltyeoz_2 request) {
        return eertheetrunhteddhroryffhtxp(request);
    }

    /** The builder under its plain names. */
    public static class Builder extends eertheetrunhteddhroryfcqeqipo_2 {
        Builder(eertheetrunhteddhroryfhkxiaw_2 service) {
            super(service);
        }

        public Builder connectTimeout(int millis) {
            eertheetrunhteddhroryfuothfxd(millis);
            return this;
        }

        public Builder readTimeout(int millis) {
            eertheetrunhteddhroryfkzhchzea(millis);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            eertheetrunhteddhroryfrkjda(interceptor);
            return this;
        }
    }

    /** Serves the "http" scheme of RpcServiceFactory.create(scheme). */
    public static class Provider implements RpcServiceFactory.Provider {
        @Override
        public String getScheme() {
            return "http";
        }

        @Override
        public RpcService newRpcService(Context context) {
            return new HttpRpcService(new eertheetrunhteddhroryfcqeqipo_2());
        }
    }
}
