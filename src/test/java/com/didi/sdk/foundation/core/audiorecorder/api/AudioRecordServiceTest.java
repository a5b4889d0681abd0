package com.didi.sdk.foundation.core.audiorecorder.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.serving.OrderStateContext;
import loader.ProviderLoader;
import recorderapi.RecorderConfig;
import serving.ServingResult;

/**
 * VOICE-14: the service started by the application records and tells its listeners, and reads the program's serving
 * order, on the recorder that RecorderFactory makes (VOICE-3); VOICE-16: mic permission checks answer from the grant.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordServiceTest {

    @Test
    public void recordingStartsAndStopsThroughTheStartedService() {
        AudioRecordService service = AudioRecordService.getInstance();
        assertTrue(service.isInitialized());
        List<String> events = new ArrayList<>();
        AudioRecordStateListener listener = new AudioRecordStateListener() {
            @Override public void onAudioRecordStart() { events.add("start"); }
            @Override public void onAudioRecordStop() { events.add("stop"); }
            @Override public void onAudioRecordPause() { events.add("pause"); }
            @Override public void onAudioRecordResume() { events.add("resume"); }
        };
        service.setStateListener(listener);
        try {
            service.start();
            assertTrue(service.isRecording());
            service.start();
            service.stop();
            assertFalse(service.isRecording());
            service.stop();
        } finally {
            service.removeStateListener(listener);
        }
        assertEquals(List.of("start", "stop"), events);
    }

    @Test
    public void micPermissionCheckAnswersFromTheGrant() {
        List<String> answers = new ArrayList<>();
        MicPermissionCheckCallback callback = new MicPermissionCheckCallback() {
            @Override public void onGranted() { answers.add("granted"); }
            @Override public void onDenied() { answers.add("denied"); }
        };
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            AudioRecordService service = AudioRecordService.getInstance();
            service.checkMicPermission(2, controller.get(), callback);
            assertFalse(service.isMicEnabled());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            service.checkMicPermission(2, controller.get(), callback);
            assertTrue(service.isMicEnabled());
        } finally {
            controller.destroy();
        }
        assertEquals(List.of("denied", "granted"), answers);
    }

    @Test
    public void startedServiceReadsTheServedOrder() throws Exception {
        ServingResult order = (ServingResult) Proxy.newProxyInstance(ServingResult.class.getClassLoader(),
                new Class<?>[]{ServingResult.class}, (proxy, method, args) -> method.getName().equals("getBaseProductId")
                        ? "260" : method.getReturnType() == boolean.class ? false : null);
        OrderStateContext.getInstance().getState().setResult(order);
        try {
            JSONObject extra = new JSONObject(ProviderLoader.find(RecorderConfig.class, "kf_hh_mixing").get().getExtraParams());
            assertEquals(1, extra.getInt("scene_flag"));
            assertEquals("260", extra.getString("base_product_id"));
        } finally {
            OrderStateContext.getInstance().getState().setResult(null);
        }
    }
}
