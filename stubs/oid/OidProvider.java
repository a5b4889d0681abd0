// Stand-in for the device-id SDK's open device id: the device's Android id.
package oid;

import android.provider.Settings;

import com.peltelin.driver.app.HHDriverApplication;

public class OidProvider {
    private static final OidProvider INSTANCE = new OidProvider();

    public static OidProvider getInstance() {
        return INSTANCE;
    }

    public String getOid() {
        String id = Settings.Secure.getString(HHDriverApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
