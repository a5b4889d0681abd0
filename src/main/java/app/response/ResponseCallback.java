package app.response;

/**
 * Receives an {@link ApiResponse}.
 */
public interface ResponseCallback {
    /**
     * Receives one ApiResponse whose message and data may be null.
     */
    void onResponse(ApiResponse response);
}
