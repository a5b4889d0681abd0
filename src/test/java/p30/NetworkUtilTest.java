/*
 * Tests that NetworkUtil reads the battery level from the sticky battery intent and returns it as
 * a percentage string.
 */
package p30;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery level is read from the sticky battery intent as a percentage. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {
    @Test
    public void batteryLevelFromStickyIntent() {
        // A level of 45 on a scale of 50 gives 45 × 100 / 50 = 90, returned as the string "90".
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50);
        // Sent as sticky, the intent stays available to be read after the broadcast is over.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        assertEquals("90", NetworkUtil.getBatteryLevel(RuntimeEnvironment.getApplication()));
    }
}
