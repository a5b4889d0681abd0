// Stand-in for the foundation-net SDK's HTTP RPC request under its plain names; the same request as eertheetrunhteddhroryfmltyeoz_2.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpMethod;

public class HttpRpcRequest extends eertheetrunhteddhroryfmltyeoz_2 {

    HttpRpcRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends eertheetrunhteddhroryfyzeltqiq_2 {
        public Builder url(String url) {
            eertheetrunhteddhroryfxdnrein(url);
            return this;
        }

        public Builder method(HttpMethod method, HttpEntity entity) {
            alratro(method, entity);
            return this;
        }

        public Builder header(String name, String value) {
            eertheetrunhteddhroryfjzalgfrkp(name, value);
            return this;
        }

        @Override
        public HttpRpcRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRpcRequest(this);
        }
    }
}
