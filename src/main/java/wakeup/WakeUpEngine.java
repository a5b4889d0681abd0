/*
 * Drives a native wake-word model through a singleton that sends "wp.*" commands to a shared event
 * manager and maps that manager's events back to WakeListener callbacks. getInstance must run
 * first, since it creates the manager that every other method sends through. start initializes the
 * model once and registers for events. release unregisters and clears the flag, so the next start
 * initializes again.
 */
package wakeup;

import android.content.Context;

import support.JsonUtil;
import support.Logger;
import app.speech.support.StringParser;

import com.didi.speech.res.SpeechResManager;
import com.didi.speech.res.store.AssistantRes;
import com.xiaoju.didispeech.wake.WakeUpJni;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeUpEngine implements event.EventListener {

    /**
     * Static, and replaced whenever getInstance sees a new application context; null until the
     * first getInstance call.
     */
    public static event.EventManager wakeEngine;

    public WakeListener listener;

    public volatile boolean initialized;

    public Context context;

    public static WakeUpEngine current;

    /**
     * The stored context starts null, so the first call always creates the event manager; a null
     * wakeListener keeps the previously set listener.
     */
    public static WakeUpEngine getInstance(Context context, WakeListener wakeListener) {
        current = InstanceHolder.instance;
        if (current.context != context.getApplicationContext()) {
            current.context = context.getApplicationContext();
            wakeEngine = new wakeimpl.WakeEventManager();
        }
        if (null != wakeListener) {
            current.listener = wakeListener;
        }

        return current;
    }


    public static class InstanceHolder {
        public static WakeUpEngine instance = new WakeUpEngine();
    }

    public void stop() {
        wakeEngine.send("wp.stop", null, null, 0, 0);
    }


    public void cancel() {
        wakeEngine.send("wp.cancel", null, null, 0, 0);
    }

    public final void feedBuffer(byte[] buffer){
        // Sends the whole buffer from offset 0; buffer must be non-null because its length is
        // read.
        wakeEngine.send("wp.buffer", null, buffer, 0, buffer.length);
    }

    public void start(WakeListener wakeListener, Map params) {
        current.listener = wakeListener;
        if (!initialized && init() != 0) {
            return;
        }
        if(null == params) {
            params =new HashMap<>();
        }
        // Overwrites any caller-supplied sample value with 16000, and writes into the caller's own
        // map when one is passed.
        params.put("sample",16000);
        wakeEngine.send("wp.start", JsonUtil.toJsonObject(params).toString(), null, 0, 0);
    }

    public void release() {
        wakeEngine.send("wp.release", null, null, 0, 0);
        wakeEngine.unregisterListener(this);
        initialized = false;
    }

    public void resume() {
        wakeEngine.send("wp.resume", null, null, 0, 0);
    }

    public int init(){
        if (initialized) {
            return 0;
        }
        wakeEngine.registerListener(this);
        AssistantRes assistantRes = SpeechResManager.Companion.getInstance().getAssistantRes("assistant_wakeup", true);
        // The model config path is the resource directory joined with the configured model file
        // name; a missing file reports 5001 and returns -1 without calling the native model.
        String assetsFile = assistantRes.getPath() + File.separator + assistantRes.getModelConf();
        File file =  new File(assetsFile);
        int ret;

        if (!file.exists()) {
            if (null != listener) {
                listener.onError(5001, "wakeUp Model init is error");
            }
            return -1;
        }
        ret = WakeUpJni.initModel(assetsFile);
        if (ret != 0) {
            if (null != listener) {
                listener.onError(5001, "wakeUp Model init is error");
            }
            initialized = false;
        } else {
            initialized = true;
        }
        return ret;
    }


    @Override
    public void onEvent(String type, String data, byte[] buffer, int offset, int length) {
        try {
            // Every event type is parsed as JSON first, so an event with null or non-JSON data is
            // only logged and never dispatched.
            JSONObject json = new JSONObject(data);
            switch (type) {
                case "wake.up":
                    if(null != listener){
                        listener.onEventStatusChange(2002, json.getString("word"));
                    }
                    break;

                case "wp.ready":
                    if (null != listener) {
                        // The payload is the length argument, boxed as an Integer, and not
                        // anything taken from the JSON.
                        listener.onEventStatusChange(2001, length);
                    }
                    break;

                case "wp.error":
                    try {
                        if (null != this.listener) {
                            JSONObject e = new JSONObject(data);
                            String str = e.getString("error");
                            // StringParser splits the "error" string into the int error code and
                            // the message passed to onError.
                            listener.onError(StringParser.parseLeadingInt(str), StringParser.getAfterHash(str));
                        }
                    } catch (JSONException e1) {
                        Logger.error("json is error ==" + e1.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
