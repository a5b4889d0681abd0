/*
 * Checks that the provider registry returns FeatureToggleGate for the FeatureToggle interface. It
 * also checks that the gate, the cutout model check and the bank-card experiments all read the
 * toggle SDK. The cutout and bank-card tests switch their toggle off again at the end.
 */
package app.toggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.didichuxing.apollo.sdk.Apollo;

import cutout.CutoutPhoneChecker;
import pelteria.BankcardExperiments;
import toggle.FeatureToggle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

/**
 * The registry hands out FeatureToggleGate for toggle.FeatureToggle, which reads the
 * toggle SDK; the cutout model list and the bank-card upload rule read the same toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureToggleGateTest {

    @Test
    public void registeredGateReadsTogglesAndForwardsChanges() {
        FeatureToggle gate = spi.ProviderLoader.load(FeatureToggle.class).get();
        final int[] changes = {0};
        // The listener counts change notifications; the one setToggle call below must give exactly
        // one.
        gate.addStateListener(() -> changes[0]++);
        assertFalse(gate.allow("c2_gate"));
        // While the toggle is off, getParams returns the given default.
        assertEquals("none", gate.getParams("c2_gate", "mode", "none"));

        Apollo.setToggle("c2_gate", true, Collections.singletonMap("mode", "fast"));

        assertTrue(gate instanceof FeatureToggleGate);
        assertTrue(gate.allow("c2_gate"));
        assertEquals("fast", gate.getParams("c2_gate", "mode", "none"));
        assertEquals(1, changes[0]);
    }

    @Test
    public void cutoutModelListMatchesWholeEntries() {
        String toggle = "dolphin_cutout_special_phone_model";
        // The entry after the comma carries a leading space, so it does not match; only an entry
        // equal to the whole Build.MODEL counts.
        Apollo.setToggle(toggle, true, Collections.singletonMap("os_models", "X1, " + Build.MODEL));
        assertFalse(CutoutPhoneChecker.isSpecialCutoutModel(RuntimeEnvironment.getApplication()));

        Apollo.setToggle(toggle, true, Collections.singletonMap("os_models", "X1," + Build.MODEL));
        assertTrue(CutoutPhoneChecker.isSpecialCutoutModel(RuntimeEnvironment.getApplication()));
        Apollo.setToggle(toggle, false, null);
    }

    @Test
    public void bankcardImagesUploadAboveTheConfiguredLevel() {
        Apollo.setToggle(BankcardExperiments.TOGGLE_CHINA_IMAGE_UPLOAD, true,
                Collections.singletonMap(BankcardExperiments.KEY_PROCESS_RESULT_CODE, "2"));
        BankcardExperiments experiments = new BankcardExperiments();
        // buildParams reads the toggle into a map, and a HashMap copy of it is handed back through
        // setParams before the rules are asked.
        experiments.setParams(new HashMap<String, Object>(experiments.buildParams()));

        // With level 2 configured, 3 needs an upload and 2 does not, so the comparison is strictly
        // greater.
        assertTrue(experiments.needUploadImage(3));
        assertFalse(experiments.needUploadImage(2));
        // The date-expiry rule is expected to be off under these params.
        assertFalse(experiments.isDateExpireEnabled());
        Apollo.setToggle(BankcardExperiments.TOGGLE_CHINA_IMAGE_UPLOAD, false, null);
    }
}
