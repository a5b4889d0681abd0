/*
 * Checks that SafetyGodInitHelper.init opens the safety page through SafetyPageHelper, read back
 * from that helper's static fields. The URL must be the helper's URL, and the style 1 for the
 * alternate brand or 4 otherwise. The camera tip must be the brand's matching string, and the
 * location provider's city name must be empty.
 */
package safety;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.SchemeConfig;
import security.SafetyPageHelper;

/** The safety page opens at the safety host in the brand's style, with the location provider and the camera tip. */
@RunWith(RobolectricTestRunner.class)
public class SafetyGodInitHelperTest {
    @Test
    public void opensSafetyPageWithBrandStyle() {
        Application app = RuntimeEnvironment.getApplication();
        SafetyGodInitHelper.init(app);
        // The brand is read at run time, so the test's expectations follow whichever brand is
        // active.
        boolean alternate = SchemeConfig.isAlternateBrand();
        assertEquals(SafetyGodInitHelper.URL, SafetyPageHelper.openedUrl);
        assertEquals(alternate ? 1 : 4, SafetyPageHelper.openedStyle);
        assertEquals(app.getString(alternate ? R.string.kf_camera_permission_tips_window_content
                : R.string.hh_camera_permission_tips_window_content), SafetyPageHelper.shownTips);
        assertEquals("", SafetyPageHelper.locationProvider.getCityName());
    }
}
