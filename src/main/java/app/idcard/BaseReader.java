/*
 * Passes a read's start, success or failure on to ReaderConfig.listener, if one is set.
 */
package app.idcard;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

/** Hands a read's progress to the listener of the current read (ReaderConfig.listener). */
public class BaseReader {
    public void onStart() {
        if (ReaderConfig.listener != null) {
            ReaderConfig.listener.onStart();
        }
    }

    public void onSuccess(EidlinkResult result) {
        // The result code (0 on success) and the idle flag are set before the listener runs, so a
        // listener that starts another read already sees the reader idle.
        ReaderConfig.lastResultCode = 0;
        ReaderConfig.isIdle = true;
        if (ReaderConfig.listener != null) {
            ReaderConfig.listener.onSuccess(result);
        }
    }

    public void onFailed(int code) {
        ReaderConfig.lastResultCode = code;
        ReaderConfig.isIdle = true;
        if (ReaderConfig.listener != null) {
            ReaderConfig.listener.onFailed(code);
        }
    }
}
