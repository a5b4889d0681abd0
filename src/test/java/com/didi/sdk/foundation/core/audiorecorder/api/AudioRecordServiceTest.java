/*
 * Exercises the process-wide AudioRecordService singleton. Since every test shares it, each test
 * removes the listeners it added in finally. Recording tests give ShadowAudioRecord a source that
 * fills buffers with a marker byte. The body uploaded to a loopback MockWebServer, registered as
 * "host_audio_upload", then shows which stretch each byte came from. await busy-waits with 5 ms
 * parks and fails after 10 seconds. Mic checks grant RECORD_AUDIO on the shadow application and
 * record the callback names.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.serving.OrderStateContext;
import loader.ProviderLoader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import recorderapi.RecorderConfig;
import serving.ServingResult;

/**
 * The service started by the application records and tells its listeners, and reads the program's serving
 * order, on the recorder that RecorderFactory makes, and uploads its PCM file to the host set for
 * "audio_upload"; mic permission checks answer from the grant, on the resumed page when none is passed.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordServiceTest {

    @Test
    public void recordingStartsAndStopsThroughTheStartedService() {
        AudioRecordService service = AudioRecordService.getInstance();
        // No init call comes before this, so the service is already initialized when the test
        // begins.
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
            // A second start while recording and a second stop after stopping emit no events, so
            // the list ends as start and stop only.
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
    public void twoStretchesWithAPauseGoUpAsOneFile() throws Exception {
        // Holds the byte value the source writes: 1 during the first stretch, 2 once the recording
        // is paused and started again.
        AtomicInteger fill = new AtomicInteger(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Parking 5 ms per read paces the source so that duration grows over time instead
                // of all at once.
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
                // Each read returns at most 320 bytes. With the 32-bytes-per-unit rule asserted
                // below, one full read adds 10 duration units.
                int n = Math.min(320, size);
                Arrays.fill(data, offset, offset + n, (byte) fill.get());
                return n;
            }
        });
        MockWebServer server = uploadServer();
        AudioRecordService service = AudioRecordService.getInstance();
        List<String> events = new CopyOnWriteArrayList<>();
        AudioRecordStateListener listener = stateListener(events);
        AtomicInteger duration = new AtomicInteger();
        // Keeps only the latest duration reported.
        AudioRecordDurationListener durations = duration::set;
        BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
        // Success and path are joined with a space and split apart again after the upload.
        AudioRecordUploadListener uploadListener = (file, success) -> uploads.add(success + " " + file);
        service.setStateListener(listener);
        service.setDurationListener(durations);
        service.addUploadListener(uploadListener);
        try {
            service.start();
            // At least 50 units, about five full reads, are recorded before pausing.
            await(() -> duration.get() >= 50);
            service.pause();
            assertFalse(service.isRecording());
            // The source switches to 2 and 30 ms pass while paused. An unchanged duration shows no
            // reads are counted during the pause.
            int paused = duration.get();
            fill.set(2);
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(30));
            assertEquals(paused, duration.get());
            // Starting after a pause resumes the recording, which the events show as "resume"
            // rather than a second "start".
            service.start();
            await(() -> duration.get() >= paused + 50);
            service.stop();

            // Waits up to 10 seconds for the upload callback. The split limit of 2 keeps any
            // spaces in the path inside the second part.
            String[] upload = uploads.poll(10, TimeUnit.SECONDS).split(" ", 2);
            assertEquals("true", upload[0]);
            // The local PCM file no longer exists after a successful upload.
            assertFalse(new File(upload[1]).exists());
            byte[] body = server.takeRequest(1, TimeUnit.SECONDS).getBody().readByteArray();
            int ones = 0, twos = 0, lastOne = -1, firstTwo = -1;
            for (int i = 0; i < body.length; i++) {
                if (body[i] == 1) { ones++; lastOne = i; }
                if (body[i] == 2 && twos++ == 0) firstTwo = i;
            }
            // Every 1 comes before every 2, so both stretches were written in order into one file.
            assertTrue(ones > 0 && twos > 0 && lastOne < firstTwo);
            // Every uploaded byte is counted, so no byte from the paused time got in. For example,
            // a final duration of 120 means 3840 bytes of ones and twos together.
            assertEquals(duration.get() * 32, ones + twos);
            // One request shows that one file covered both stretches.
            assertEquals(1, server.getRequestCount());
            assertEquals(List.of("start", "pause", "resume", "stop"), events);
        } finally {
            service.removeStateListener(listener);
            service.removeDurationListener(durations);
            service.removeUploadListener(uploadListener);
            ShadowAudioRecord.clearSource();
            server.shutdown();
        }
    }

    @Test
    public void recordingStopsAtItsMaximumDuration() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(320, size);
                Arrays.fill(data, offset, offset + n, (byte) 3);
                return n;
            }
        });
        MockWebServer server = uploadServer();
        AudioRecordService service = AudioRecordService.getInstance();
        List<String> events = new CopyOnWriteArrayList<>();
        AudioRecordStateListener listener = stateListener(events);
        BlockingQueue<Boolean> uploads = new LinkedBlockingQueue<>();
        AudioRecordUploadListener uploadListener = (file, success) -> uploads.add(success);
        service.setStateListener(listener);
        service.addUploadListener(uploadListener);
        // With a maximum of 100 units and no stop call, recording must end by itself. The body
        // then holds 100 × 32 = 3200 bytes of value 3.
        service.setMaxDuration(100);
        try {
            service.start();
            // The upload result arriving without a stop call shows the automatic stop.
            assertEquals(Boolean.TRUE, uploads.poll(10, TimeUnit.SECONDS));
            assertFalse(service.isRecording());
            assertEquals(List.of("start", "stop"), events);
            byte[] body = server.takeRequest(1, TimeUnit.SECONDS).getBody().readByteArray();
            int threes = 0;
            for (byte b : body) {
                if (b == 3) threes++;
            }
            assertEquals(100 * 32, threes);
        } finally {
            // reset appears only in this test, the one that changed the maximum duration on the
            // shared instance.
            service.reset();
            service.removeStateListener(listener);
            service.removeUploadListener(uploadListener);
            ShadowAudioRecord.clearSource();
            server.shutdown();
        }
    }

    @Test
    public void micCheckWithoutAPageAsksTheResumedOne() {
        // RECORD_AUDIO is granted before the check, and no activity is passed. The activity built
        // next is the resumed page the check has to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<String> answers = new ArrayList<>();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            AudioRecordService.getInstance().checkMicPermission(2, null, new MicPermissionCheckCallback() {
                @Override public void onGranted() { answers.add("granted"); }
                @Override public void onDenied() { answers.add("denied"); }
            });
        } finally {
            controller.destroy();
        }
        // Exactly one answer, "granted", is recorded by the time the activity is destroyed.
        assertEquals(List.of("granted"), answers);
    }

    /** A loopback server set as the "audio_upload" host, answering one upload with errno 0. */
    private static MockWebServer uploadServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        // Binding to loopback with port 0 lets the system choose a free port.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("host_audio_upload", server.url("/audio").toString()).commit();
        return server;
    }

    private static AudioRecordStateListener stateListener(List<String> events) {
        return new AudioRecordStateListener() {
            @Override public void onAudioRecordStart() { events.add("start"); }
            @Override public void onAudioRecordStop() { events.add("stop"); }
            @Override public void onAudioRecordPause() { events.add("pause"); }
            @Override public void onAudioRecordResume() { events.add("resume"); }
        };
    }

    /**
     * The condition is checked every 5 ms. If it is still false after 10 seconds, assertTrue fails
     * the test.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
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
            // Without a grant the first check answers "denied" and leaves the mic disabled. After
            // the grant, the same call answers "granted". Both answers arrive synchronously, since
            // the list is compared in that order after destroy.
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
        // A dynamic proxy stands in for ServingResult. getBaseProductId returns "260", methods
        // returning boolean give false, and every other method gives null.
        ServingResult order = (ServingResult) Proxy.newProxyInstance(ServingResult.class.getClassLoader(),
                new Class<?>[]{ServingResult.class}, (proxy, method, args) -> method.getName().equals("getBaseProductId")
                        ? "260" : method.getReturnType() == boolean.class ? false : null);
        // The served order is put on the shared state, and finally clears it back to null so other
        // tests do not see it.
        OrderStateContext.getInstance().getState().setResult(order);
        try {
            // The provider registered under "kf_hh_mixing" builds its extra params as a JSON
            // string. It must put scene_flag 1 and the served order's base product id in it.
            JSONObject extra = new JSONObject(ProviderLoader.find(RecorderConfig.class, "kf_hh_mixing").get().getExtraParams());
            assertEquals(1, extra.getInt("scene_flag"));
            assertEquals("260", extra.getString("base_product_id"));
        } finally {
            OrderStateContext.getInstance().getState().setResult(null);
        }
    }
}
