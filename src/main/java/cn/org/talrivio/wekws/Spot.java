/*
 * Loads two native libraries through SoLoader, one after the other, and declares the native entry
 * points they back. loadRemote starts the fsmn_kws_jni load and starts tensorflowlite_jni only
 * from that load's success callback. The caller's callback therefore hears success once, after
 * both have loaded, or hears failure from whichever load failed first.
 */
package cn.org.talrivio.wekws;

import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.tools.ultron.loader.LoadCallback;
import com.didi.tools.ultron.loader.SoLoader;

import logging.LogUtil;

import org.jetbrains.annotations.NotNull;

public class Spot {
    /**
     * Loads fsmn_kws_jni first, then tensorflowlite_jni. The return value only reports whether
     * starting the load threw. A failure of either library is logged and told to the callback.
     */
    public boolean loadRemote(final LoadCallback callback){
        try {
            loadRemote("fsmn_kws_jni", new LoadCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.log("[KWS]", "fsmn_kws_jni.so load success");
                    // Nested in onSuccess so the second library is requested only after the first
                    // has loaded; if the first fails, this request is never made.
                    loadRemote("tensorflowlite_jni",new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.log("[KWS]", "tensorflowlite_jni.so load success");
                            callback.onSuccess();
                        }

                        @Override
                        public void onFailure(@NonNull Throwable tr) {
                            LogUtil.log("[KWS]", "tensorflowlite_jni.so load failed. " + Log.getStackTraceString(tr));
                            callback.onFailure(tr);
                        }
                    });
                }
                @Override
                public void onFailure(@NotNull Throwable tr) {
                    LogUtil.log("[KWS]", "fsmn_kws_jni.so load failed. " + Log.getStackTraceString(tr));
                    callback.onFailure(tr);
                }
            });
        } catch (Throwable t) {
            // Only throwables raised synchronously while starting the first load land here;
            // failures reported later arrive through onFailure after this method has already
            // returned true.
            LogUtil.log("[KWS]", "tensorflowlite_jni.so/fsmn_kws_jni.so loading exception. " + Log.getStackTraceString(t));
            return false;
        }
        return true;
    }
    /**
     * Static overload taking a library name, so the anonymous callbacks can call SoLoader.load
     * directly; it shares its name with the public instance method.
     */
    private static void loadRemote(String soName, LoadCallback callback) {
        SoLoader.load(soName,callback);
    }

     /**
      * These native methods depend on the libraries loaded above, so they should be called only
      * after the callback reports success.
      */
     public native void init(String linear, String cmvn, String wback, int ctrl);
     public native void acceptWaveformShort(short wave[]);
     public native void acceptWaveformByte(byte wave[]);
     public native String getResult();
     public native void destroy();
}
