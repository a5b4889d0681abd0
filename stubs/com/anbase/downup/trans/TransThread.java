// Stand-in for the up/download framework's transfer thread: opens an HttpURLConnection to the transfer's URL, lets the subclass add headers and write the body, retries on request and records the outcome in the TransState.
package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class TransThread extends Thread {
    public static final int MAX_RETRIES = 3;
    public static final int TIMEOUT_MS = 30000;

    protected final Context context;
    protected final TransState state;
    protected final TransInfo info;

    public TransThread(Context context, TransState state, TransInfo info) {
        this.context = context;
        this.state = state;
        this.info = info;
    }

    public abstract void addRequestHeaders(TransProgress transProgress, HttpRequest request) throws UnsupportedEncodingException;

    public abstract void executeTransfer(TransStatus transStatus, TransProgress transProgress, HttpConnection connection)
            throws StopRequestException, IOException, RetryException;

    @Override
    public void run() {
        state.status = TransState.RUNNING;
        TransProgress progress = new TransProgress();
        for (int attempt = 1; ; attempt++) {
            TransStatus status = new TransStatus();
            info.bytesUploaded = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(info.url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setChunkedStreamingMode(0);
                HttpRequest request = new HttpRequest(info);
                addRequestHeaders(progress, request);
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                executeTransfer(status, progress, new HttpConnection(connection));
                state.status = TransState.SUCCESS;
                return;
            } catch (StopRequestException e) {
                FLog.info("TransManager", "stopped " + info.url + ": " + e.getMessage());
                state.errorCode = e.code;
                state.status = state.stopRequested ? TransState.STOPPED : TransState.FAILED;
                return;
            } catch (RetryException | IOException e) {
                FLog.info("TransManager", "attempt " + attempt + " failed for " + info.url + ": " + e);
                if (attempt >= MAX_RETRIES || state.stopRequested) {
                    state.status = state.stopRequested ? TransState.STOPPED : TransState.FAILED;
                    return;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /** Records the bytes sent so far in the progress and the shared state. */
    public void updateProgress(TransInfo info, TransProgress progress) {
        progress.currentBytes = info.bytesUploaded;
        progress.totalBytes = info.totalLength;
        progress.lastUpdateTime = System.currentTimeMillis();
        state.bytesDone = info.bytesUploaded;
        state.totalBytes = info.totalLength;
    }

    /** Throws when a stop was requested, so the transfer ends after the current chunk. */
    public void checkStop() throws StopRequestException {
        if (state.stopRequested) {
            throw new StopRequestException(TransState.STOPPED, "stop requested");
        }
    }

    /** How far the current transfer is. */
    public static class TransProgress {
        public long currentBytes;
        public long totalBytes;
        public long lastUpdateTime;
    }

    /** What happened during one attempt. */
    public static class TransStatus {
        public boolean madeProgress;
    }

    /** Ends the transfer without a retry; code is the HTTP status or a TransState value. */
    public static class StopRequestException extends Exception {
        public final int code;

        public StopRequestException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Ends the current attempt and asks for another one. */
    public static class RetryException extends Exception {
        public RetryException(String message) {
            super(message);
        }
    }
}
