// Stand-in for the speech SDK's assistant client: no recognition engine runs, so a started session reads the listener's config, reports that it is ready (1001) and keeps the listener; stop reports the end of recording (1005).
package com.xiaoju.didispeech.factory;

import android.content.Intent;

import com.xiaoju.didispeech.client.DriverSpeechListener;

import java.util.Map;

public class AssistantClient {
    public static final int STATUS_READY = 1001;
    public static final int STATUS_RECORD_END = 1005;

    private DriverSpeechListener listener;
    private Intent config;
    private Map<?, ?> params;

    public void startAsr(DriverSpeechListener listener, Map<?, ?> params) {
        start(listener, params);
    }

    public void start(DriverSpeechListener listener, Map<?, ?> params) {
        this.listener = listener;
        this.params = params;
        this.config = listener.configCallBack();
        listener.onEventStatusChange(STATUS_READY, null);
    }

    public void stop() {
        DriverSpeechListener current = listener;
        if (current != null) {
            current.onEventStatusChange(STATUS_RECORD_END, null);
        }
    }

    public void cancel() {
        listener = null;
    }

    public void release() {
        listener = null;
        params = null;
        config = null;
    }
}
