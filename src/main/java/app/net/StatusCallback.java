/*
 * Reports a transfer's start, integer progress updates and successful completion.
 */
package app.net;

public interface StatusCallback {
    void onStart();

    void onProgress(int i);

    void onSuccess();
}
