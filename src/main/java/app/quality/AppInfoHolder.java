/*
 * Holds one static AppInfoProvider, null until assigned, supplying version, package name, auto-UI
 * switch and upload host.
 */
package app.quality;

public class AppInfoHolder {

    public static AppInfoProvider appInfoProvider;

    public interface AppInfoProvider {
        String getAppVersionName();

        int getAppVersionCode();

        String getPackageName();

        boolean getSwitchAutoUI();

        String getUploadHost();
    }
}
