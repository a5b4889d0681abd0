package upgradeutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.peltelin.driver.app.HHDriverApplication;

/** The app's version and name and the device's hardware, as the upgrade request sends them. */
public class SystemUtil {
    private static Context context() {
        return HHDriverApplication.getInstance();
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package falls back to an empty PackageInfo: version code 0 and a null
            // name, which getVersionName turns into "".
            return new PackageInfo();
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        String name = packageInfo().versionName;
        return name == null ? "" : name;
    }

    public static String getAppName() {
        // A null label becomes the text "null".
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPixels() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        // Width by height in the current orientation, for example "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getCpu() {
        return Build.HARDWARE;
    }

    public static String getCpuAbi() {
        // The first ABI is the device's preferred one. An empty list gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
