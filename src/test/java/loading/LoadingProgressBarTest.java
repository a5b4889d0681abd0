/*
 * Checks that the loading bar's drawable resource follows SafetyConfig. With no config it uses the
 * generic drawable, and with styleType 4 the HH one. tearDown sets the config back to null so
 * other tests start from the default.
 */
package loading;

import static org.junit.Assert.assertEquals;

import com.didi.safety.god.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.SafetyConfig;

/** The loading bar's drawable follows the brand style: 1 KF, 4 HH, else the generic one. */
@RunWith(RobolectricTestRunner.class)
public class LoadingProgressBarTest {
    @After
    public void tearDown() {
        // The config is held by a singleton, so leaving it set would leak style 4 into later
        // tests.
        SafetyConfig.getInstance().setConfig(null);
    }

    @Test
    public void drawableFollowsTheStyle() {
        // getIndeterminateDrawable yields a resource id here, compared against R.drawable values.
        assertEquals(R.drawable.safety_god_loading_progress_bar, new LoadingProgressBar().getIndeterminateDrawable());
        SafetyConfig.Config config = new SafetyConfig.Config();
        config.styleType = 4;
        SafetyConfig.getInstance().setConfig(config);
        assertEquals(R.drawable.safety_god_loading_progress_bar_hh, new LoadingProgressBar().getIndeterminateDrawable());
    }
}
