/*
 * Builds a fake served order and serving manager and initialises the audio record service
 * singleton with them and a fixed config. It then looks up the recorder config provider by alias
 * and checks that each value it reports comes from those two inputs.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import loader.ProviderLoader;
import recorderapi.RecorderConfig;

/** The recorder config found by its alias reads the service's config and the order being served. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordContextImplTest {

    @Test
    public void recorderConfigReadsServiceConfigAndServedOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The order is unfinished and allowed to record, so the config has an order to read from.
        // Its base product id must reappear in the extra params.
        BizOrderServingManager.BizOrder order = new BizOrderServingManager.BizOrder() {
            @Override public boolean isFinished() { return false; }
            @Override public boolean canRecord() { return true; }
            @Override public String getBaseProductId() { return "260"; }
        };
        BizOrderServingManager serving = new BizOrderServingManager() {
            @Override public boolean isServing() { return true; }
            @Override public BizOrder getCurrentOrder() { return order; }
        };
        File dir = new File(context.getCacheDir(), "rec");
        // The service is initialised before the lookup so the looked-up config has these values to
        // report. The first biz manager slot is left null and only the serving manager is given.
        AudioRecordService.getInstance().init(new AudioRecordConfig(dir, "ak", "sk", 8000),
                new AudioRecordServiceConfig(context, false, null, new AudioRecordBizManagers(null, serving)));

        RecorderConfig config = ProviderLoader.find(RecorderConfig.class, "kf_hh_mixing").get();
        assertEquals("ak", config.getAccessKey());
        assertEquals(8000, config.getSampleRate());
        assertEquals(dir.getAbsolutePath(), config.getCacheDirPath());
        assertEquals("record_in_trip", config.getCaller());
        // Extra params arrive as a JSON string. With this serving order in place, scene_flag is
        // expected to be 1 and base_product_id is copied unchanged from the order.
        JSONObject extra = new JSONObject(config.getExtraParams());
        assertEquals(1, extra.getInt("scene_flag"));
        assertEquals("260", extra.getString("base_product_id"));
    }
}
