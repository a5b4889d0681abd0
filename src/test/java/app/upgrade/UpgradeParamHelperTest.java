/*
 * Relies on application start having installed UpgradeConfig's getters. getParams builds the
 * request map from them, with the OS type, the language from LanguageApi and the immediately flag.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.LanguageApi;
import com.didichuxing.upgrade.sdk.UpgradeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** At start the upgrade request gets the device keys and the adapter's values through UpgradeConfig's getters. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeParamHelperTest {
    @Test
    public void buildsParamsFromTheInstalledConfig() {
        Map<String, String> params = UpgradeParamHelper.getInstance().getParams(true);
        assertEquals("android", params.get(ParamKeys.OS_TYPE));
        // getParams(true) gives 1 for the immediately flag, and getParams(false) below gives 0.
        assertEquals("1", params.get(ParamKeys.IMMEDIATELY));
        assertEquals(LanguageApi.getInstance().getLanguage(), params.get(ParamKeys.LANG));
        assertEquals("0", UpgradeParamHelper.getInstance().getParams(false).get(ParamKeys.IMMEDIATELY));
        // The notification getter must already be installed and must return a non-empty title.
        assertEquals(String.valueOf(UpgradeConfig.notifyParamsGetter.getTitle().isEmpty()), "false");
    }
}
