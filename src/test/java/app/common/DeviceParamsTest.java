/*
 * Builds the signing device parameters with a fixed model name and a device-id provider that
 * returns device-42. Each entry is then compared with the value that Build or the package manager
 * gives. The provider is cleared after each test, because DeviceIdManager is reached through
 * getInstance and would otherwise keep it for later tests.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Map;

/** The signing device params carry the device, the app version and the id from the device-id provider. */
@RunWith(RobolectricTestRunner.class)
public class DeviceParamsTest {
    @After
    public void tearDown() {
        DeviceIdManager.getInstance().setProvider(null);
    }

    @Test
    public void buildsDeviceParams() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A model with a space and non-ASCII characters shows that the value is form-encoded: the
        // space becomes + and each UTF-8 byte becomes a %XX escape.
        ShadowBuild.setModel("Pixel 测试");
        DeviceIdManager.getInstance().setProvider(new DeviceIdProvider() {
            @Override
            public String getDeviceId() {
                return "device-42";
            }

            @Override
            public String[] getVersionInfo() {
                return new String[0];
            }
        });
        // The expected version values come from the package manager, so the test does not depend
        // on fixed build settings.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        Map<String, String> params = DeviceParams.buildDeviceParams(context);

        assertEquals("Pixel+%E6%B5%8B%E8%AF%95", params.get("model"));
        assertEquals(Build.MANUFACTURER, params.get("manufacturer"));
        assertEquals(String.valueOf(info.versionCode), params.get("versionCode"));
        // A null versionName is expected back as an empty string.
        assertEquals(info.versionName == null ? "" : info.versionName, params.get("versionName"));
        assertEquals("device-42", params.get("deviceId"));
        assertEquals("", params.get("imei"));
        assertEquals(Build.VERSION.RELEASE, params.get("systemVersion"));
        assertEquals("1.0", params.get("signVersion"));
    }
}
