/*
 * Checks that RalbeRaManager.detect reaches the registered detector, seen through the next
 * activity started on the Robolectric application. That activity must be NewStateDetectActivity
 * and must carry detection type 2 under EXTRA_DETECTION_TYPE.
 */
package ralbera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.core.statedetection.NewStateDetectActivity;
import com.didi.sdk.business.core.statedetection.StateDetectorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A detection through RalbeRaManager reaches the registered detector, which opens the state-detection screen. */
@RunWith(RobolectricTestRunner.class)
public class RalbeRaManagerTest {

    @Test
    public void detectOpensTheStateDetectionScreen() {
        Application app = RuntimeEnvironment.getApplication();

        RalbeRaManager.getInstance().detect(app, 2);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewStateDetectActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 tells a missing extra apart from the 2 that was passed in.
        assertEquals(2, started.getIntExtra(StateDetectorImpl.EXTRA_DETECTION_TYPE, 0));
    }
}
