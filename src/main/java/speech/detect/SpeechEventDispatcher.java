/*
 * Routes speech detection events by type string. detect.* commands arriving through onVadData are
 * renamed to vad.* events for a voice activity engine, while readiness, results, recognition text
 * and errors are renamed and posted to the registered VadCallback on the main thread. The engine
 * is chosen once at construction from a config toggle. onVadData also counts calls to throttle
 * logging and reports any dispatch exception.
 */
package speech.detect;

import android.os.Handler;
import android.os.Looper;

import com.xiaoju.speechdetect.framework.upload.UploadUtils;
import com.xiaoju.speechdetect.framework.utils.SpeechLogger;
import com.xiaoju.speechdetect.vad.DefaultVadEngine;

import sf0.NeuralVadEngine;
import uf0.VadCallback;
import uf0.VadEngine;
import app.speech.resource.ApolloConfig;
import app.speech.resource.OmegaReporter;

/**
 * 事件分发器，根据事件类型做分发。
 */
@SuppressWarnings({"WeakerAccess", "unused", "FieldCanBeLocal"})
public class SpeechEventDispatcher implements VadEngine {
    // Bound to the main looper, so every listener callback runs on the main thread whichever
    // thread called onVadData.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public VadCallback listener;
    public VadEngine.Callback2 vadEngine;
    public int sendCount = 0;

    public SpeechEventDispatcher() {
        // The toggle is read only here, so flipping it later has no effect on an existing
        // dispatcher.
        if (ApolloConfig.isToggleOn("Android_vad_new_dnn_tag")) {
            vadEngine = new NeuralVadEngine();
        } else {
            vadEngine = new DefaultVadEngine();
        }
    }

    @Override
    public void onVadData(String type,
                          String data,
                          byte[] wavData,
                          int wavLength,
                          int addr) {
        try {
            dispatchEvent(type, data, wavData, wavLength, addr);
            // Only every 3000th call is logged and reported
            if (sendCount > 3000) {
                sendCount = 0;
                SpeechLogger.logI("send type=" + type);
                OmegaReporter.getInstance().reportDetectInfoIfEnabled(0L, "send vad",
                    type, type);
            } else {
                sendCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            OmegaReporter.getInstance().reportDetectInfo(0L, "vad task send error",
                UploadUtils.stackTraceOf(e), type);
        }
    }

    // The listener is checked under the lock only to decide whether to post; the runnable reads it
    // again when it runs, so a listener cleared in between gets nothing and a replacement gets the
    // event. The callback always receives 0 for the two trailing ints.
    public final void postToListener(final String type,
                                     final String data,
                                     final byte[] wavData,
                                     final int wavLength,
                                     final int addr) {

        synchronized (this) {
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        VadCallback current = listener;
                        if (current != null) {
                            current.onEvent(type, data, wavData, 0, 0);
                        }
                    }
                });
            }
        }
    }


    public final void dispatchEvent(String type,
                                    String data,
                                    final byte[] wavData,
                                    final int wavLength,
                                    final int addr) throws Exception {
        // A null type throws here, which onVadData catches and reports; unknown types are ignored.
        switch (type) {
            case "detect.start":
                // The engine is given this dispatcher before vad.start is sent to it.
                vadEngine.attach(this);
                vadEngine.onEvent("vad.start", data, null, 0, 0);
                break;
            case "vad.started":
                postToListener("detect.ready", "", null, 0, 0);
                break;
            case "detect.data":
                vadEngine.onEvent("vad.send", data, wavData, wavLength, addr);
                break;
            case "detect.exit":
                vadEngine.onEvent("vad.exit", data, null, 0, 0);

                break;
            case "detect.stop":
                vadEngine.onEvent("vad.stop", data, null, 0, 0);
                break;
            case "detect.result":
                postToListener("detect.result", data, null, 0, 0);
                break;
            case "detect.asr":
                postToListener("detect.asr", data, null, 0, 0);
                break;
            case "vad.error":
                postToListener("detect.error", data, null, 0, 0);
                break;
            default:
                break;
        }
    }


    @Override
    public void setListener(VadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void clearListener(VadCallback callback) {
        // Compared by reference, so a caller holding an older listener cannot remove a newer one.
        if (this.listener == callback) {
            this.listener = null;
        }
    }
}
