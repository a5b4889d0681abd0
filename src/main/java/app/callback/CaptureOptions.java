package app.callback;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

/** Hears how an eID card read goes: started, then a result or an error code. */
public interface CaptureOptions {
    void onStart();

    void onSuccess(EidlinkResult result);

    /**
     * Gets the reader's error code instead of a result.
     */
    void onFailed(int code);
}
