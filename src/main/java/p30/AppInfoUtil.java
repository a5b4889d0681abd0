/*
 * Static helpers that read app and OS details (label, OS release, package name, an "issue"
 * meta-data entry, version name and code) from the package manager and Build. Each catches every
 * Throwable and returns a fallback of "" or 0, so callers never see an exception. Most methods
 * that take a Context return the fallback at once for a null Context.
 */
package p30;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

final public class AppInfoUtil {

    /**
     * 获取应用名称
     *
     * @param context 上下文对象
     * @return 应用名称
     */
    public static String getAppName(Context context) {
        String result = "";
        if (context == null) {
            return result;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the label is a literal string rather than a resource;
            // getString(0) then throws and the method returns "".
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Throwable ignore) {

        }
        return result;
    }

    /**
     * 获取系统版本
     *
     * @return 系统版本
     */
    public static String getOsVersion() {
        String result = "";
        try {

            result = Build.VERSION.RELEASE;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * 获取应用包名
     *
     * @param context 上下文对象
     * @return 应用包名
     */
    public static String getPackageName(Context context) {
        String result = "";
        if (context == null) {
            return result;
        }
        try {
            result = context.getPackageName();
        } catch (Throwable ignore) {

        }
        return result;
    }

    /**
     * 获取Issue信息
     * 
     * @param context 上下文对象
     * @return Issue信息
     */
    public static String getIssueMetaData(Context context) {
        String result = "";
        try {
            // No null check here: a null Context throws inside the try and yields "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // With no meta-data block, metaData is null and the throw gives ""; with meta-data but
            // no issue key, getString returns null, so the method can return null.
            result = info.metaData.getString("issue");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * 获取应用版本名
     *
     * @param context 上下文对象
     * @return 版本名
     */
    public static String getVersionName(Context context) {
        String result = "";
        if (context == null) {
            return result;
        }
        try {
            String packageName = context.getApplicationInfo().packageName;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // versionName is null when the manifest sets none, so the result can be null rather
            // than "".
            result = packageInfo.versionName;
        } catch (Throwable ignore) {

        }
        return result;
    }

    /**
     * 获取应用版本号
     *
     * @param context 上下文对象
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        int result = 0;
        if (context == null) {
            return result;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // Any failure also yields 0, so 0 can't be told apart from a real version code of 0.
            result = packageInfo.versionCode;
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return result;
    }
}
