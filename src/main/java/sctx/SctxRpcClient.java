/*
 * Sends byte payloads as HTTP POST requests through a shared RPC HTTP service and returns the raw
 * response bytes. init must run first, because it creates the service from a Context and sets the
 * ready flag, and isReady checks both of these. Each post call builds a new client from the shared
 * service's builder. It applies the configured timeout, a URL interceptor and certificate
 * encryption before executing the request.
 */
package sctx;

import android.content.Context;

import app.http.form.Body;
import app.http.form.Response;
import app.http.media.ContentType;
import net.evnotec.CertificateEncryptionHelper;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.io.BytesDeserializer;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcService;
import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfhkxiaw_2;
import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfmltyeoz_2;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;

public class SctxRpcClient {
    /**
     * Set only by init, after the service is stored; isReady needs this flag and a non-null
     * httpService.
     */
    public static boolean initialized = false;
    public static eertheetrunhteddhroryfhkxiaw_2 httpService;
    /**
     * Read on every post call and passed to two builder settings, so a change affects only later
     * calls.
     */
    public static int timeoutMillis = 10000; // 10s

    /**
     * Any failure is rethrown wrapped in an IOException, so callers handle one checked type. This
     * includes a null httpService before init and a failed execute or body read.
     */
    public static byte[] post(String url, byte[] payload) throws IOException {
        try {
            // The payload bytes are sent unchanged under the form content type. The headers added
            // below declare gzip content encoding and encoding version 1.0.
            Body body = Body.newInstance(ContentType.parse("application/x-www-form-urlencoded"), payload);
            eertheetrunhteddhroryfmltyeoz_2 request = new eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2()
                    .eertheetrunhteddhroryfxdnrein(url)
                    .alratro(HttpMethod.POST, body)
                    .eertheetrunhteddhroryfjzalgfrkp("Content-Encoding", "gzip")
                    .eertheetrunhteddhroryfjzalgfrkp("Encode-Version", "1.0")
                    .build();
            eertheetrunhteddhroryfhkxiaw_2.eertheetrunhteddhroryfcqeqipo_2 builder = httpService.newBuilder();
            builder.eertheetrunhteddhroryfuothfxd(timeoutMillis)
                    .eertheetrunhteddhroryfkzhchzea(timeoutMillis)
                    .eertheetrunhteddhroryfrkjda(new UrlRpcInterceptorV2());
            // The helper runs after the timeouts and interceptor are set, and its returned builder
            // replaces the local one, so the client is built from whatever it returns.
            builder = CertificateEncryptionHelper.applyCertificateEncryption(builder);
            Response response = builder.build().eertheetrunhteddhroryffhtxp(request).execute()
                    .body();
            // The whole response body is read into a byte array before the response is closed.
            byte[] content = new BytesDeserializer().deserialize(response.getContent());
            response.close();
            return content;
        } catch (Throwable t) {
            throw new IOException(t);
        }
    }

    public static boolean isReady() {
        return initialized && httpService != null;
    }

    public static void init(final Context context) {
        // The flag is set only after the cast and store succeed, so a failure here leaves
        // initialized false.
        httpService = (HttpRpcService) new RpcServiceFactory(context).create("http");
        initialized = true;
    }
}
