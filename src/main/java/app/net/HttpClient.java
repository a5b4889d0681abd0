/*
 * Defines a callback-based HTTP client contract where every request method returns void and
 * reports its outcome through a callback. Plain and multipart requests use ResultCallback, while
 * download uses StatusCallback.
 */
package app.net;

import android.content.Context;

import java.util.Map;

public interface HttpClient {

    /**
     * Receives an Android Context and an HttpClientConfig of timeouts, default headers and a
     * hostname verifier.
     */
    void init(Context context, HttpClientConfig httpClientConfig);


    void get(
            String url,
            Map<String, String> headers,
            Map<String,Object> params,
            ResultCallback callback);

    void post(
            String url,
            Map<String, String> headers,
            Map<String, Object> params,
            ResultCallback callback);

    void put(
            String url,
            Map<String, String> headers,
            Map<String, Object> params,
            ResultCallback callback);


    /**
     * Takes a separate files map next to the ordinary params map.
     */
    void postMultipart(
            String url,
            Map<String, String> headers,
            Map<String, Object> params,
            Map<String, Object> files,
            ResultCallback callback);

    /**
     * Writes to a local save path rather than returning a body object.
     */
    void download(
            String url,
            String savePath,
            StatusCallback callback);
}
