// Stand-in for the location SDK's mock-location check: reads the developer setting.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.provider.Settings;

public final class MockLocationChecker {
    private MockLocationChecker() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isMockSettingOn(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        return value != null && !"0".equals(value);
    }
}
