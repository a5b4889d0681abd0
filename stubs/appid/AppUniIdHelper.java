// Stand-in for the security SDK's app-unique id: a name-based UUID of the package and the device's ANDROID_ID.
package appid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AppUniIdHelper {

    private AppUniIdHelper() {
    }

    public static String getAppUniId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + androidId;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
