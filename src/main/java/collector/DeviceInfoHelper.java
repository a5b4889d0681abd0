package collector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * Device and app facts sent with face-verification requests.
 */
public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    /** The app's version code; 0 before the application starts or if it cannot be read. */
    @SuppressWarnings("deprecation")
    public static int getAppVersion() {
        Context context = HHDriverApplication.getInstance();
        if (context == null) {
            return 0;
        }
        try {
            // versionCode is deprecated on newer Android versions, hence the suppression; a
            // package that cannot be found gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
