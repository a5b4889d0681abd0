// Stand-in for the foundation-net SDK's HTTP RPC service (obfuscated names kept as the callers write them): runs requests over okhttp3 with the builder's timeouts, interceptors and certificate pair.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.http.form.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class eertheetrunhteddhroryfhkxiaw_2 {
    private static final OkHttpClient SHARED = new OkHttpClient();

    final int connectTimeout;
    final int readTimeout;
    final List<Interceptor> interceptors;
    final SSLSocketFactory sslSocketFactory;
    final X509TrustManager trustManager;

    eertheetrunhteddhroryfhkxiaw_2(eertheetrunhteddhroryfcqeqipo_2 builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        interceptors = new ArrayList<>(builder.interceptors);
        sslSocketFactory = builder.sslSocketFactory;
        trustManager = builder.trustManager;
    }

    /** A builder holding this service's settings. */
    public eertheetrunhteddhroryfcqeqipo_2 newBuilder() {
        return new HttpRpcService.Builder(this);
    }

    /** A call of the request on this service. */
    public Call eertheetrunhteddhroryffhtxp(final eertheetrunhteddhroryfmltyeoz_2 request) {
        return new Call() {
            @Override
            public HttpRpcResponse execute() throws IOException {
                return run(request);
            }
        };
    }

    public interface Call {
        HttpRpcResponse execute() throws IOException;
    }

    HttpRpcResponse run(eertheetrunhteddhroryfmltyeoz_2 request) throws IOException {
        OkHttpClient.Builder client = SHARED.newBuilder();
        if (connectTimeout > 0) {
            client.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            client.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        if (sslSocketFactory != null && trustManager != null) {
            client.sslSocketFactory(sslSocketFactory, trustManager);
        }
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        HttpEntity entity = request.eertheetrunhteddhroryfyzeltqiq();
        RequestBody body = null;
        if (entity != null) {
            String type = entity.getContentType();
            body = RequestBody.create(type == null ? null : MediaType.parse(type), readAll(entity.getContent()));
        }
        builder.method(request.getMethod().name(), body);
        try (Response response = client.build().newCall(builder.build()).execute()) {
            byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
            return new HttpRpcResponse(response.code(), response.message(), new ResponseBody(bytes));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The service builder. */
    public static class eertheetrunhteddhroryfcqeqipo_2 {
        int connectTimeout;
        int readTimeout;
        final List<Interceptor> interceptors = new ArrayList<>();
        SSLSocketFactory sslSocketFactory;
        X509TrustManager trustManager;

        eertheetrunhteddhroryfcqeqipo_2() {
        }

        eertheetrunhteddhroryfcqeqipo_2(eertheetrunhteddhroryfhkxiaw_2 service) {
            connectTimeout = service.connectTimeout;
            readTimeout = service.readTimeout;
            interceptors.addAll(service.interceptors);
            sslSocketFactory = service.sslSocketFactory;
            trustManager = service.trustManager;
        }

        /** Connect timeout in milliseconds. */
        public eertheetrunhteddhroryfcqeqipo_2 eertheetrunhteddhroryfuothfxd(int millis) {
            connectTimeout = millis;
            return this;
        }

        /** Read timeout in milliseconds. */
        public eertheetrunhteddhroryfcqeqipo_2 eertheetrunhteddhroryfkzhchzea(int millis) {
            readTimeout = millis;
            return this;
        }

        /** Adds an interceptor. */
        public eertheetrunhteddhroryfcqeqipo_2 eertheetrunhteddhroryfrkjda(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /** Sets the certificate pair; a null part keeps the platform's default. */
        public eertheetrunhteddhroryfcqeqipo_2 drabetra(SSLSocketFactory factory, X509TrustManager manager) {
            sslSocketFactory = factory;
            trustManager = manager;
            return this;
        }

        /** The service; always an HttpRpcService, the plain-named form of this class. */
        @SuppressWarnings("unchecked")
        public <S extends eertheetrunhteddhroryfhkxiaw_2> S build() {
            return (S) new HttpRpcService(this);
        }
    }
}
