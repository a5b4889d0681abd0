// Stand-in for the foundation-net SDK's HTTP RPC request (obfuscated names kept as the callers write them): URL, method, headers and body, with a builder.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpMethod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class eertheetrunhteddhroryfmltyeoz_2 {
    private final String url;
    private final HttpMethod method;
    private final Map<String, String> headers;
    private final HttpEntity entity;

    eertheetrunhteddhroryfmltyeoz_2(eertheetrunhteddhroryfyzeltqiq_2 builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.entity = builder.entity;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The body, or null for a request without one. */
    public HttpEntity eertheetrunhteddhroryfyzeltqiq() {
        return entity;
    }

    /** A builder holding this request's values, to make a changed copy. */
    public eertheetrunhteddhroryfyzeltqiq_2 eertheetrunhteddhroryfxdnrein() {
        eertheetrunhteddhroryfyzeltqiq_2 builder = new eertheetrunhteddhroryfyzeltqiq_2();
        builder.url = url;
        builder.method = method;
        builder.headers.putAll(headers);
        builder.entity = entity;
        return builder;
    }

    /** The request builder. */
    public static class eertheetrunhteddhroryfyzeltqiq_2 {
        String url;
        HttpMethod method = HttpMethod.GET;
        final Map<String, String> headers = new LinkedHashMap<>();
        HttpEntity entity;

        /** Sets the URL. */
        public eertheetrunhteddhroryfyzeltqiq_2 eertheetrunhteddhroryfxdnrein(String url) {
            this.url = url;
            return this;
        }

        /** Sets the method and the body. */
        public eertheetrunhteddhroryfyzeltqiq_2 alratro(HttpMethod method, HttpEntity entity) {
            this.method = method;
            this.entity = entity;
            return this;
        }

        /** Sets a header; a later value for the same name replaces the earlier one. */
        public eertheetrunhteddhroryfyzeltqiq_2 eertheetrunhteddhroryfjzalgfrkp(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public eertheetrunhteddhroryfmltyeoz_2 build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new eertheetrunhteddhroryfmltyeoz_2(this);
        }
    }
}
