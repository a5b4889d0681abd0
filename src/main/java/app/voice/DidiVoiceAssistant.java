/*
 * Adapts a speech recognition client to VoiceControl: the constructor creates one named client and
 * one listener, and the listener turns the engine's numeric status codes into VoiceCallback calls.
 * start and wakeUp add user id and city id to the caller's extras, turn the microphone off during
 * outer recording, and pass the shared listener to the client; cancel, stop and release pass
 * straight through. Every control method does nothing while the client is null.
 */
package app.voice;

import android.content.Context;
import android.content.Intent;

import com.didi.map.sdk.assistant.recordsource.RecordSourceHelper;
import com.xiaoju.didispeech.client.DriverSpeechListener;
import com.xiaoju.didispeech.client.DriverSpeechServer;
import com.xiaoju.didispeech.factory.AssistantClient;

import app.userinfo.UserInfoProvider;

import app.config.VoiceConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import logging.AppLogger;

public class DidiVoiceAssistant extends EmptyVoiceControl {

    public static final String TAG = "DidiVoiceAssistant";
    /**
     * Built once in the constructor and reused by every start and wakeUp call, so all sessions
     * report to the same VoiceCallback.
     */
    public DriverSpeechListener speechListener;
    public AssistantClient assistantClient;
    public DidiVoiceAssistant(Context context, VoiceCallback callback) {
        // An exception while creating the client is caught and ignored, leaving both fields null;
        // the null checks in each control method then make this instance act like
        // EmptyVoiceControl.
        try{
            assistantClient = DriverSpeechServer.getInstance(context.getApplicationContext())
                    .createClient("mapClient");
            speechListener = new DriverSpeechListener() {
                @Override
                public void onEventStatusChange(int status, Object extra) {
                    if (callback == null) {
                        return;
                    }
                    // Only these six codes are forwarded and any other status is dropped; for
                    // example status 1007 passes extra unchanged to onResult.
                    switch (status) {
                        case 1001:
                            AppLogger.getInstance().info(TAG,"Asr_Status_Ready: 1001");
                            callback.onBegin();
                            break;
                        case 1003:
                            // The engine may send the volume as any Number.
                            callback.onVolume(((Number) extra).floatValue());
                            break;
                        case 2002:
                            callback.onSpeechStart();
                            break;
                        case 1005:
                            AppLogger.getInstance().info(TAG,"Asr_Status_Record_End: 1005");
                            callback.onRecordEnd();
                            break;
                        case 1006:
                            callback.onEvent(extra);
                            break;
                        case 1007:
                            AppLogger.getInstance().info(TAG,"Asr_Status_Results: 1007");
                            callback.onResult(extra);
                            break;
                    }
                }

                @Override
                public void onError(int errorType, Object extraData) {
                    if (callback != null) {
                        callback.onError(errorType);
                    }
                }

                @Override
                public Intent configCallBack() {
                    // Answers the engine's config request: pid 27001 when
                    // VoiceConfig.useAlternatePid() is true, otherwise 27000, plus app_param set
                    // to an empty JSON object string, {}.
                    Intent intent = new Intent();
                    if (VoiceConfig.useAlternatePid()) {
                        intent.putExtra("pid", 27001);
                    } else {
                        intent.putExtra("pid", 27000);
                    }
                    intent.putExtra("app_param", new JSONObject().toString());
                    return intent;
                }
            };
        }catch (Exception  e){

        }
    }

    @Override
    public void cancel() {
        if (assistantClient != null) {
            AppLogger.getInstance().info(TAG,"cancelVA");
            assistantClient.cancel();
        }
    }

    @Override
    public void release() {
        if (assistantClient != null) {
            AppLogger.getInstance().info(TAG,"unInitVA");
            assistantClient.release();
        }
    }

    /**
     * Writes uid and urbo from the current user provider into the caller's map in place,
     * overwriting any entries under those keys; a null map is ignored.
     */
    public final void addUserInfo(Map extras){
        if(extras == null)
            return;
        extras.put("uid", UserInfoProvider.getInstance().getProvider().getUserId());
        extras.put("urbo", UserInfoProvider.getInstance().getProvider().getCityId());
    }

    @Override
    public void stop() {
        if (assistantClient != null) {
            AppLogger.getInstance().info(TAG,"stopVA");
            assistantClient.stop();
        }
    }

    @Override
    public void wakeUp(Map extras) {
        if (assistantClient != null) {
            // A null map is replaced so user info is still sent; a map passed in is modified, so
            // the caller sees the added keys.
            if(extras == null)
                extras = new HashMap();
            addUserInfo(extras);
            // When RecordSourceHelper reports outer recording, useMic=false is put into the
            // extras; otherwise that key stays as the caller left it.
            boolean isOuterRecord = RecordSourceHelper.isOuterRecording();
            if(isOuterRecord){
                extras.put("useMic", false);
            }
            AppLogger.getInstance().info(TAG,"wakeUpVA outerrecording=" +isOuterRecord);
            // Unlike start, this path calls startAsr on the client.
            assistantClient.startAsr(speechListener, extras);
        }
    }

    @Override
    public void start(Map extras) {
        if (assistantClient != null) {
            if(extras == null)
                extras = new HashMap();
            addUserInfo(extras);
            boolean isOuterRecord = RecordSourceHelper.isOuterRecording();
            AppLogger.getInstance().info(TAG,"startVA outerrecording=" +isOuterRecord);
            if(isOuterRecord){
                extras.put("useMic", false);
            }
            assistantClient.start(speechListener, extras);
        }
    }
}
