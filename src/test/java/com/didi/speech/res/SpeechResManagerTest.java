/*
 * Publishes a one-entry resource list through a feature toggle, with its URL pointed at a
 * MockWebServer that serves the body "model". It then starts SpeechResManager and waits for the
 * file to appear under files/speech_res/<resType>/<fileName>. The toggle is switched off in
 * finally, so later tests see no list.
 */
package com.didi.speech.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.speech.res.store.AssistantRes;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

import app.speech.res.SpeechResConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The configured speech resources are fetched when missing and then found where they were stored. */
@RunWith(RobolectricTestRunner.class)
public class SpeechResManagerTest {

    @Test
    public void missingResourceIsDownloadedAndFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            // One queued response serves the single download.
            server.enqueue(new MockResponse().setBody("model"));
            server.start();
            // The list entry gives resType, url, fileName and modelConf; resType and fileName
            // together decide where the file is stored.
            String list = "[{\"resType\":\"assistant_wakeup\",\"url\":\"" + server.url("/kws.bin")
                    + "\",\"fileName\":\"kws.bin\",\"modelConf\":\"kws.bin\"}]";
            Apollo.setToggle("Android_detect_res_download", true, Collections.singletonMap("resList", list));
            try {
                // Confirms the config reads the toggle's list before the manager starts.
                assertEquals("assistant_wakeup", SpeechResConfig.INSTANCE.getResList().get(0).getResType());
                SpeechResManager.Companion.getInstance().init(context);
                File model = new File(context.getFilesDir(), "speech_res/assistant_wakeup/kws.bin");
                // The download runs off the test thread, so the test polls every 50 ms for up to
                // about 30 s until the file exists.
                for (int i = 0; i < 600 && !model.exists(); i++) {
                    Thread.sleep(50);
                }
                assertTrue(model.exists());
                AssistantRes res = SpeechResManager.Companion.getInstance().getAssistantRes("assistant_wakeup", false);
                // The resource path is the folder that holds the model file, not the file itself.
                assertEquals(model.getParent(), res.getPath());
                assertEquals("kws.bin", res.getModelConf());
            } finally {
                // Turns the toggle off with an empty parameter map, even if an assert above has
                // thrown.
                Apollo.setToggle("Android_detect_res_download", false, Collections.emptyMap());
            }
        }
    }
}
