/*
 * Declares a reader that is bound to a context and initialised with an ABI type, has feedback,
 * logging, timeout and retry settings, and reads from an NFC intent or tag or a capture session.
 * Results reach CaptureOptions callbacks, getResultText renders an EidlinkResult as text, and stop
 * and release end its work.
 */
package app.navi.sdk;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

import app.callback.CaptureOptions;

public interface IdCardReader {
    void bindContext(Context activity);

    void initialize(Context context, int abiType);

    void setListener(CaptureOptions listener);

    void setDebugEnabled(boolean enable);
    void setVibrateEnabled(boolean enable);
    void setSoundEnabled(boolean enable);
    void setLogEnabled(boolean enable);

    boolean isSupported(int type);

    void handleIntent(Intent intent, CaptureOptions callback);
    void readTag(Tag tag, CaptureOptions callback);
    void startCapture(CaptureOptions options, CaptureOptions callback);

    void setTimeout(int timeoutSecond);
    void setRetryCount(int retryCount);

    void stop();

    void release();

    String getLibVersion();

    String getResultText(EidlinkResult data);
}
