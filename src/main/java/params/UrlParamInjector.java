/*
 * Both overrides read a body as text, parse it with parseParams, and append each entry to the
 * URL's query string, converting the value with String.valueOf; the body itself is kept.
 * injectResponse rebuilds the value with the new URL and a replayable copy of the body.
 * injectRequest returns a request copy whose only change is its URL.
 */
package params;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfmltyeoz_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Moves the parameters found in a body into the query string of the URL.
 */
public class UrlParamInjector extends BaseParamInjector {

    @NonNull
    @Override
    public eertheetrunhteddhroryfmltyeoz_2 injectResponse(eertheetrunhteddhroryfmltyeoz_2 response) throws IOException {
        InputStream content = response.eertheetrunhteddhroryfyzeltqiq().getContent();
        String url = response.getUrl();
        final String bodyStr = readStream(content);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Map<String, Object> bodyParams = parseParams(bodyStr);
        // appendQueryParameter adds rather than replaces, so a key already in the URL appears
        // twice; for example, ?a=1 plus body a=2 gives ?a=1&a=2.
        for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The body was read to its end above, so the rebuilt response carries a fresh copy of it.
        return response.eertheetrunhteddhroryfxdnrein().eertheetrunhteddhroryfxdnrein(builder.build().toString())
                .alratro(response.getMethod(), () -> new ByteArrayInputStream(bodyStr.getBytes())).build();
    }

    @NonNull
    @Override
    public Request injectRequest(Request request) throws IOException {
        try{
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            // The body is serialized into an in-memory okio Buffer, which readStream then drains.
            requestBody.writeTo(buffer);
            String bodyStr = readStream(buffer.inputStream());
            Uri.Builder builder = Uri.parse(request.url().toString()).buildUpon();
            Map<String, Object> bodyParams = parseParams(bodyStr);
            for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // newBuilder keeps the method, headers and body, so only the URL differs.
            Request r = request.newBuilder().url(builder.build().toString()).build();
            return r;
        }catch (Throwable throwable){
            // On any failure the original request is used unchanged.
            throwable.toString();
        }
        return request;
    }
}
