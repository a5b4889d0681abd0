/*
 * Request listener that receives the URL with its response body, an error with its code, or
 * progress counts.
 */
package app.assistant;

public interface RequestCallback {

    void onResult(String url, String responseBody);

    void onError(Exception exception, int errorCode);

    void onProgress(long totalCount, long progressCount);

}
