package app.idcard;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.bean.EidlinkResult;

import app.callback.CaptureOptions;
import app.navi.sdk.IdCardReader;
import app.navi.sdk.SdkVersion;
import u50.InitCallback;

/**
 * The one eID reader of the process: its settings are ReaderConfig's and its reads run through
 * CardReader (mode 1 reads the NFC card, mode 2 captures).
 */
public class ReaderEngine implements IdCardReader {
    /**
     * Eager singleton. Every reader shares ReaderConfig's static state.
     */
    private static final ReaderEngine instance = new ReaderEngine();

    public static ReaderEngine getInstance() {
        return instance;
    }

    public IdCardReader createReader(EidlinkInitParams params, InitCallback callback) {
        ReaderConfig.appKey = params.appKey;
        ReaderConfig.serverHost = params.serverHost;
        ReaderConfig.ipAddress = null;
        // Reports success at once, since nothing here can fail.
        callback.onSuccess();
        return this;
    }

    @Override
    public void bindContext(Context activity) {
        // Keeps the application context, so the reader never holds the activity.
        ReaderConfig.appContext = activity.getApplicationContext();
    }

    /** No native library is loaded on this host, so the ABI type chooses nothing. */
    @Override
    public void initialize(Context context, int abiType) {
        ReaderConfig.appContext = context.getApplicationContext();
        ReaderConfig.ready = true;
    }

    @Override
    public void setListener(CaptureOptions listener) {
        ReaderConfig.listener = listener;
    }

    @Override
    public void setDebugEnabled(boolean enable) {
        ReaderConfig.debugEnabled = enable;
    }

    /** The reader gives no vibration or sound of its own here. */
    @Override
    public void setVibrateEnabled(boolean enable) {
    }

    @Override
    public void setSoundEnabled(boolean enable) {
    }

    @Override
    public void setLogEnabled(boolean enable) {
        ReaderConfig.logEnabled = enable;
    }

    /** The read modes CardReader takes. */
    @Override
    public boolean isSupported(int type) {
        return type == 1 || type == 2;
    }

    @Override
    public void handleIntent(Intent intent, CaptureOptions callback) {
        // A missing tag extra gives null. The read still runs, using whatever IsoDep ReaderHelper
        // already holds.
        readTag((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG), callback);
    }

    @Override
    public void readTag(Tag tag, CaptureOptions callback) {
        if (tag != null) {
            ReaderHelper.getInstance().isoDep = IsoDep.get(tag);
        }
        CardReader.getInstance().readCard(1, callback);
    }

    /** Both listeners hear the capture. */
    @Override
    public void startCapture(final CaptureOptions options, final CaptureOptions callback) {
        CardReader.getInstance().readCard(2, new CaptureOptions() {
            @Override
            public void onStart() {
                // For each event, options hears it before callback.
                options.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(EidlinkResult result) {
                options.onSuccess(result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                options.onFailed(code);
                callback.onFailed(code);
            }
        });
    }

    @Override
    public void setTimeout(int timeoutSecond) {
        // Converts seconds to milliseconds as text, e.g. 30 gives "30000". The long multiply
        // avoids int overflow.
        ReaderConfig.timeoutValue = String.valueOf(timeoutSecond * 1000L);
    }

    @Override
    public void setRetryCount(int retryCount) {
        ReaderConfig.maxReadAttempts = retryCount;
    }

    /** The running read ends after its current round. */
    @Override
    public void stop() {
        // Only sets a flag; nothing here waits for the read to end.
        ReaderConfig.cancelRequested = true;
    }

    @Override
    public void release() {
        // stop() runs first, so the running read is flagged to cancel before its listener is
        // cleared.
        stop();
        ReaderConfig.listener = null;
        ReaderConfig.ready = false;
        ReaderHelper.getInstance().close();
        ReaderManager.getReader().disconnect();
    }

    @Override
    public String getLibVersion() {
        return SdkVersion.getVersion();
    }

    /** A read's data stays with the eID server under its request id. */
    @Override
    public String getResultText(EidlinkResult data) {
        return data.requestId;
    }
}
