/*
 * Static helpers for an Android app: install-permission and APK install flows, AES decryption of
 * hex text, bitmap and font loading, IP and process lookup, storage sizing, dialogs and text
 * spans, and unit conversions. Most helpers take their Context from AppEnvironment.getAppContext()
 * rather than from a parameter. The only shared mutable state read by the helpers is
 * numberTypeface, filled lazily by loadNumberTypeface. Several helpers chain: decryptHex runs
 * hexToBytes and then decryptAes; installApk calls requestInstallPermission, which calls
 * openUnknownSourcesSettings; getDcimSize feeds getDirectorySize, which sums getFileSize, into
 * formatFileSize; showMessageInCurrentActivity goes through showMessageDialog to
 * showDialogWithButton.
 */
package com.didi.sdk.foundation.tools;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.util.DriverUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import process.ProcessHelper;

/**
 * utility class
 *
 */
public final class AppUtils {

    /**
     * Also used as the fragment tag when showDialogWithButton shows its dialog.
     */
    public static final String   logTag                = "AppUtils";
    /**
     * Tolerance for isDoubleEqual: 0.1 + 0.2 and 0.3 differ by about 5.5e-17, so they count as
     * equal.
     */
    public static final double   EPSILON               = 1E-7;
    /**
     * Asset path read by loadNumberTypeface. The path is a non-empty constant, so the empty check
     * there never returns null for it.
     */
    public static final String   FONT_PATH             = "fonts/BarlowSemiCondensed-Medium.ttf";

    public static final int      millisPerSecond       = 1000;
    /**
     * Added in dpToPx before the int cast so positive results round to nearest. For example, 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static final float    densityOffset         = 0.5f;
    public static final int KEY_LENGTH_LIMIT = 21;
    /**
     * Megabyte threshold for hasEnoughStorage, which returns true only when free space is strictly
     * greater than this.
     */
    public static final int MIN_FREE_MB = 20;
    /**
     * convertMetersToDegrees divides this by 180 to get meters per degree at the equator, then
     * scales that by the cosine of the latitude.
     */
    public static final double BIG_CIRCLE_METER = 2.003750834E07;

    /**
     * Lazily filled by loadNumberTypeface. It stays null if loading fails, so every later call
     * tries again.
     */
    public static Typeface numberTypeface;

    /**
     * Returns at once when the app may already request package installs. Otherwise it opens this
     * app's own "install unknown apps" settings screen. Any failure to start that screen is
     * swallowed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownSourcesSettings(Context context) {
        if (context.getPackageManager().canRequestPackageInstalls()) {
            return;
        }

        Uri selfPackageUri = Uri.parse("package:" + AppEnvironment.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, selfPackageUri);
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch(Exception ignored) {
        }
    }


    /**
     * Fixed IV bytes, taken with the platform default charset and shared by every decryptAes call.
     */
    public static final String aesIv = "0102030405060708";

    /**
     * Uses AES/CBC/PKCS5Padding with the key string's default-charset bytes, so the key must come
     * to 16, 24 or 32 bytes. A wrong key length, bad padding or ciphertext that is not a multiple
     * of 16 bytes throws; the exception is caught and null returned. Plaintext is decoded with the
     * default charset.
     */
    @Nullable
    public static String decryptAes(byte[] value, String key) {
        try {
            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] content = cipher.doFinal(value);
            if (content != null) {
                return new String(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * installApk calls this only on API 26 and above, the RequiresApi level of
     * openUnknownSourcesSettings.
     */
    public static void requestInstallPermission(Context context) {
        openUnknownSourcesSettings(context);
    }

    /**
     * Decodes a raw resource from the application's resources as ARGB_8888. Any exception,
     * including a missing resource id, yields null. The stream is closed in finally on every path.
     */
    public static Bitmap loadBitmap(final int id) {
        InputStream stream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Resources res = AppEnvironment.getAppContext().getResources();
            stream = res.openRawResource(id);
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the typeface once and reuses the cached instance afterwards. A load error is logged
     * and null is returned, leaving the cache empty for a retry.
     */
    public static Typeface loadNumberTypeface() {
        if (TextUtil.isEmpty(FONT_PATH)) {
            return null;
        }
        if (numberTypeface == null) {
            try {
                numberTypeface = Typeface.createFromAsset(AppEnvironment.getAppContext().getAssets(), FONT_PATH);
            } catch (Exception e) {
                AppEnvironment.logError("Failed to load number font. ", e);
            }
        }
        return numberTypeface;
    }

    /**
     * Wi-Fi and mobile both resolve through getLocalIpAddress, and any other network type gives
     * null. activeNetInfo must not be null.
     */
    public static String getIpByNetworkType(NetworkInfo activeNetInfo) {
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return getLocalIpAddress();
        } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // mobile
            return getLocalIpAddress();
        }
        return null;

    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first address that
     * is neither loopback nor link-local, as formatted by DriverUtils.getHostAddress. Depending on
     * that order, it can be IPv4 or IPv6. It returns null when none qualifies or any Throwable
     * occurs.
     */
    public static String getLocalIpAddress() {
        try {
            for (@SuppressWarnings("rawtypes")
                    Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (@SuppressWarnings("rawtypes")
                        Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return DriverUtils.getHostAddress(inetAddress);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 循环遍历目录，求得该目录大小
     */
    public static long getDirectorySize(File file) throws Exception {
        // Recursive sum. listFiles returns null for a plain file or an unreadable directory, so
        // those contribute 0. Entries that no longer exist are skipped.
        long size = 0;

        File[] fileList = file.listFiles();
        if (null != fileList && fileList.length > 0) {
            for (File index : fileList) {
                if (null != index && index.exists()) {
                    if (index.isDirectory()) {
                        size = size + getDirectorySize(index);
                    } else {
                        size = size + getFileSize(index);
                    }
                }
            }
        }

        return size;
    }

    /**
     * 获取指定文件大小
     */
    public static long getFileSize(File file) {
        // Reports what FileInputStream.available() gives for a freshly opened stream. The result
        // is 0 when the file is null or missing (logged) or when opening fails.
        long size = 0;
        FileInputStream fis = null;
        if (null != file && file.exists()) {
            try {
                fis = new FileInputStream(file);
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            AppEnvironment.logInfo("AppUtils获取文件大小 文件不存在!");
        }

        return size;
    }

    public static void showMessageDialog(Context context, String message) {
        showDialogWithButton(context, message, null);
    }

    /**
     * The message argument becomes the dialog title and callBackName becomes the body;
     * showMessageDialog passes null for it. There is one default "got it" button. Nothing is shown
     * unless AppEnvironment returns a dialog and context is a FragmentActivity.
     */
    public static void showDialogWithButton(Context context, String message, String callBackName) {

        DialogServiceProvider.DialogInfo.DialogButtonInfo ok = new DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                .setText("我知道了")
                .setDefault(true)
                .setStyle(2)
                .build();
        DialogServiceProvider.DialogInfo dialogInfo = new DialogServiceProvider.DialogInfo.DialogInfoBuilder()
                .setTitle(message)
                .setMessage(callBackName)
                .setButton(ok)
                .build();
        DialogFragment dialog = AppEnvironment.createDialogFragment(context, dialogInfo);
        if (dialog != null && context instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), logTag);
        }
    }

    /**
     * start and end must satisfy 0 <= start <= end <= str.length(), or setSpan throws. The color
     * is always applied. The size is applied in dip only when positive and is truncated, so 14.7
     * becomes 14. Bold is optional.
     */
    public static SpannableString buildSpannable(String str, int start, int end, @ColorInt int msgColor, float msgTextSize, boolean isBold) {
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(msgColor), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (msgTextSize > 0.0f) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) msgTextSize, true);
            spannable.setSpan(absoluteSizeSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isBold) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannable.setSpan(styleSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Color only: a size of 0 skips the size span and false skips bold.
     */
    public static SpannableString highlightSpan(String str, int start, int end, @ColorInt int msgColor) {
        return buildSpannable(str, start, end, msgColor, 0f, false);
    }


    /**
     * If the current activity is not a FragmentActivity, showDialogWithButton shows nothing.
     */
    public static void showMessageInCurrentActivity(String msg) {
        AppUtils.showMessageDialog(AppEnvironment.getCurrentActivity(), msg);
    }

    /**
     * dp to px
     *
     * @param context context
     * @param dpValue dp
     * @return int
     */
    public static int dpToPx(Context context, float dpValue) {
        float result;
        try {
            Resources resources = context.getResources();
            // If getResources or the display metrics throw, the catch returns the dp value
            // unscaled.
            result = dpValue * resources.getDisplayMetrics().density + densityOffset;
        } catch (Exception e) {
            result = dpValue;
            e.printStackTrace();
        }
        return (int) result;
    }

    /**
     * dp to px
     *
     * @param dpValue dpValue
     * @return int
     */
    public static int dpToPxWithAppContext(float dpValue) {
        return dpToPx(AppEnvironment.getAppContext().getApplicationContext(), dpValue);
    }

    /**
     * judge whether it's main process
     *
     * @param context context
     * @return boolean
     */
    public static boolean isMainProcess(Context context) {
        // Compares ProcessHelper's main process name with getProcessName. An unresolved (null or
        // empty) current name is also treated as the main process.
        String mainProcessName = ProcessHelper.getProcessName(context);
        String processName = getProcessName(context);
        Logger2.getInstance().log("AppUtils" + "processName " + processName);
        return TextUtils.equals(mainProcessName, processName) || TextUtils.isEmpty(processName);
    }

    public static String getLastPathSegment(String url) {
        // Text after the last slash. With no slash, lastIndexOf gives -1, and -1 + 1 = 0 returns
        // the whole string. A trailing slash returns "". For example, "a/b/c.apk" gives "c.apk",
        // and any query string is kept.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    // 获取当前进程名
    public static String getProcessName(Context context) {
        // Tries three sources in order: Application.getProcessName on API 28+, then reflection on
        // ActivityThread.currentProcessName, then a scan of running processes for this pid. It
        // returns null if all fail.
        String processName = null;

        // 针对api 28以上版本
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            // 尝试反射获取当前进程名
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentProcessName = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class<?>[0]);
                processName = (String) currentProcessName.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        int pid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager) DriverUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            // If getRunningAppProcesses returns null, the loop throws; the catch turns that into a
            // null result.
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断定位是否开启
     *
     * @return
     */
    public static boolean isLocationEnabled() {
        // The missing-setting default 0 equals LOCATION_MODE_OFF, so an absent value reads as
        // disabled.
        int locationMode = Settings.Secure.getInt(AppEnvironment.getAppContext().getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * Rejects null or empty hex and key before converting, which keeps hexToBytes from seeing
     * null.
     */
    public static String decryptHex(String hex, String key) {
        if (null == hex || hex.length() == 0) {
            return null;
        }

        if (key == null || key.length() == 0) {
            return null;
        }

        return decryptAes(hexToBytes(hex), key);
    }

    public static void enableAutoTime() {
        Context context = AppEnvironment.getAppContext();
        // Each setting is written in its own try, so a failure on AUTO_TIME still lets
        // AUTO_TIME_ZONE be attempted.
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.AUTO_TIME, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.AUTO_TIME_ZONE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 四舍五入保留前几位小数
     *
     * @param d      double数据
     * @param digits 保留几位小数点 非负数字，如果传递负数，按照0处理
     * @return
     */
    public static double roundDouble(double d, int digits) {
        if (digits < 0) {
            digits = 0;
        }
        // new BigDecimal(double) keeps the exact binary value. Because 2.675 is stored slightly
        // below 2.675, rounding it to 2 digits gives 2.67, not 2.68.
        BigDecimal bigDecimal = new BigDecimal(d);
        BigDecimal bigDecimal2 = bigDecimal.setScale(digits, BigDecimal.ROUND_HALF_UP);
        return bigDecimal2.doubleValue();
    }

    public static String getAppName(int id) {
        return AppEnvironment.getAppContext().getResources().getString(id);
    }

    public static double convertMetersToDegrees(float meters, double lat, double gridH) {
        // For example, 100 m with gridH 1 at latitude 0 gives 100 / (20037508.34 / 180) ≈
        // 0.000898.
        double degree = meters * gridH / ((Math.cos(lat * Math.PI / 180) * BIG_CIRCLE_METER) / 180);
        try {
            // Trims to four decimals; in the example, ".0009" parses to 9.0E-4. The format follows
            // the default locale, so a comma decimal separator makes Double.valueOf throw and the
            // unrounded degree is returned.
            DecimalFormat decimalFormat = new DecimalFormat("#.0000");
            return Double.valueOf(decimalFormat.format(degree));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Runs on a Schedulers worker. It changes file permissions, then builds an ACTION_VIEW intent
     * whose content URI comes from FileProvider with a read grant. On API 26+ it first asks for
     * install permission, which may open settings, and then starts the installer intent in either
     * case.
     */
    public static void installApk(@NonNull final Context context, @NonNull final String apkPath) {
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Runtime.getRuntime().exec("chmod 777 " + apkPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File apkFile = new File(apkPath);
                Uri.fromFile(apkFile);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws and the exception leaves run().
                Uri apkUri = FileProvider.getUriForFile(AppEnvironment.getAppContext(), AppEnvironment.getPackageName() + ".fileprovider", apkFile);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requestInstallPermission(context);
                }
                context.startActivity(installIntent);
            }
        });

    }

    public final  static  int KEY_BITS=128;
    public static final int hexRadix = 16;
    /**
     * Parses each pair of characters as high and low nibbles; for example, "0aFF" gives {0x0a,
     * (byte) 0xFF} = {10, -1}. An odd trailing character is ignored, empty input gives null, and
     * non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() < 1) {
            return null;
        }

        byte[] ret = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; ++i) {
            ret[i] = (byte)(Integer.parseInt(hex.substring(i * 2, i * 2 + 1), hexRadix) * 16 +
                    Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), hexRadix));
        }

        return ret;
    }

    public static boolean hasRepeatingChars(String keyString) {
        if (TextUtils.isEmpty(keyString)) {
            return false;
        }
        // The back-reference must repeat length - 1 times after the captured character, so the run
        // spans the whole string. The method is true only when every character is the same: "aaaa"
        // matches, "aaab" does not, and a single character matches.
        return Pattern.compile("^.*(.)\\1{" + (keyString.length() - 1) + "}.*$").matcher(keyString).matches();
    }


    public static boolean isNotWeakPassword(String password) {
        // Only these two exact strings are rejected.
        return !"123456".equals(password) && !"654321".equals(password);
    }

    /**
     * @param istance 文件大小
     * @return 计算文件大小，比如传入的是 1024 则计算为 1KB 返回
     */
    public static String formatFileSize(long istance) {
        // Thresholds are powers of 1024. Zero is handled first because "#.00" would format it as
        // ".00". Examples: 512 gives "512.00B", and 1536 gives "1.50KB". Values below 1 in a unit
        // lose the leading zero, and negative sizes fall into the B branch.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";

        if (istance == 0) {
            return  "0B" ;
        } else if (istance < 1024) {
            fileSizeString = df.format((double) istance) + "B";
        } else if (istance < 1048576) {
            fileSizeString = df.format((double) istance / 1024) + "KB";
        } else if (istance < 1073741824) {
            fileSizeString = df.format((double) istance / 1024 / 1024) + "MB";
        } else {
            fileSizeString = df.format((double) istance / 1024 / 1024 / 1024) + "GB";
        }
        return fileSizeString;
    }

    public static String getSimOperator2() {
        TelephonyManager tm = (TelephonyManager) DriverUtils.getSystemService(AppEnvironment.getAppContext(), Context.TELEPHONY_SERVICE);
        // Mapped to "" so callers never receive null.
        String simOperator = tm.getSimOperator();
        return simOperator == null ? "" : simOperator;
    }

    public static String urlEncode(String o) {
        // Null or empty input gives "". Otherwise the single-argument encode uses the platform
        // default charset and turns spaces into '+'.
        return TextUtil.isEmpty(o) ? "" : URLEncoder.encode(o);
    }

    /**
     * Checks whether any of the comma-separated process names is currently running
     */
    public static boolean isAnyProcessRunning(String processNames) {
        if (TextUtil.isEmpty(processNames)) {
            return false;
        }
        // Names are not trimmed, so in "a, b" the second name is " b" with a leading space.
        // Matching is case-insensitive. A null process list makes the loop throw, which the catch
        // turns into false.
        String[] names = processNames.split(",");
        List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) DriverUtils.getSystemService(AppEnvironment.getAppContext(), Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        try {
            for (String name : names) {
                for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                    if (name.equalsIgnoreCase(procInfo.processName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int counter1 = 0;
    public static int counter2 = 0;
    public static final   int value180=180;
    public static final int twoValue=2;



    /**
     * Always true below Android 10; from Android 10 on, the overlay permission is required.
     */
    public static boolean isInstallAllowed() {
        return !isAndroidQOrLater() || AppUtils.canDrawOverlays();
    }

    /**
     * 判断当前系统是否是 Android 10.0 或更高版本（Android Q+）
     */
    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean canDrawOverlays() {
        return Settings.canDrawOverlays(AppEnvironment.getAppContext());
    }


    public static final int bytesPerKb = 1024;

    /**
     * Check device has enough storage or not
     *
     * @return true if has
     */
    public static boolean hasEnoughStorage() {
        if (!isExternalStorageAvailable()) {
            return false;
        }

        File pathExternal = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(pathExternal.getPath());
        long size = statFs.getBlockSize();
        // Free bytes converted to MB with integer division. For example, 10000 blocks of 4096
        // bytes is 40960000 / 1048576 = 39 MB, and 39 > 20 gives true.
        return statFs.getAvailableBlocks() * size / (bytesPerKb * bytesPerKb) > MIN_FREE_MB;
    }

    /**
     * Runs df and reads the fourth whitespace-separated column of each line. Values ending in M
     * are taken as is, G values are multiplied by 1000, and anything else is ignored. It returns
     * the largest value with an "M" suffix: "2.5G" becomes "2500.0M", and no match gives "0.0M".
     */
    public static String getFreeDiskSpace() {
        InputStream is = null;
        try {
            Process process = Runtime.getRuntime().exec("df");
            is = process.getInputStream();
            DataInputStream dis = new DataInputStream(is);

            List<String> results = new ArrayList<String>();
            is.available();

            String tmp;
            while (null != (tmp = dis.readLine())) {
                results.add(tmp);
            }

            float avasiable = 0;
            for (String result : results) {
                // Collapsing runs of spaces to '#' and splitting is the same as splitting on runs
                // of spaces, so aligned columns keep their index.
                String[] str = result.replaceAll(" +", "#").split("#");
                if (str == null || str.length < 4) {
                    continue;
                }

                String tmpStr;
                if (!str[3].endsWith("K")) {
                    if (str[3].endsWith("M")) {
                        tmpStr = str[3].substring(0, str[3].length() - 1);
                        if (Float.valueOf(tmpStr) > avasiable) {
                            tmpStr = str[3].substring(0, str[3].length() - 1);
                            avasiable = Float.valueOf(tmpStr);
                        }
                    } else if (str[3].endsWith("G")) {
                        tmpStr = str[3].substring(0, str[3].length() - 1);
                        if (Float.valueOf(tmpStr) * 1000 > avasiable) {
                            tmpStr = str[3].substring(0, str[3].length() - 1);
                            avasiable = Float.valueOf(tmpStr) * 1000;
                        }
                    }
                }
            }

            return avasiable + "M";

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Measures the DCIM folder under external storage. It returns null when storage is unavailable
     * or any exception occurs.
     */
    public static String getDcimSize() {
        if (!isExternalStorageAvailable()) {
            return null;
        } else {
            try {
                String path = Environment.getExternalStorageDirectory() + "/DCIM";
                File file = new File(path);
                return formatFileSize(getDirectorySize(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

        public static boolean isExternalStorageAvailable() {
            boolean available = false;

            try {
                String status = Environment.getExternalStorageState();
                // A read-only volume and one still being checked both count as available, along
                // with a mounted one.
                available = Environment.MEDIA_MOUNTED.equalsIgnoreCase(status)
                        || Environment.MEDIA_CHECKING.equalsIgnoreCase(status)
                        || Environment.MEDIA_MOUNTED_READ_ONLY.equalsIgnoreCase(status);

            } catch (Throwable e) {
                AppEnvironment.logInfo(Log.getStackTraceString(e));
            }

            return available;
        }

        public static final Drawable getDrawableById(@DrawableRes int resId) {
            return ContextCompat.getDrawable(AppEnvironment.getAppContext(), resId);
        }

        public static boolean isDoubleEqual(double x, double y) {
            return Math.abs(x - y) < EPSILON;
        }

        public static final boolean isHttpUrl(String url) {
            return TextUtil.isEmpty(url) ? false : (url.startsWith("http:") || url.startsWith("https:"));
        }

        /**
         * Creates missing parent directories as needed. Returns the absolute path with a trailing
         * separator so callers can append a file name directly.
         */
        public static String ensureDir(@NonNull String upgradeDir) {
            new StringBuilder().append("upgrade dir ").append(upgradeDir);

            File upgrashow = new File(upgradeDir);
            if (!upgrashow.exists()) {
                upgrashow.mkdirs();
            }
            return upgrashow.getAbsolutePath() + File.separator;
        }

        public static String getUpgradeDir() {
                String upgradeDir;
                // Upgrade files live in an "upgrade" folder under the app's cache directory,
                // created on demand by ensureDir.
                upgradeDir = AppEnvironment.getAppContext().getCacheDir().getAbsolutePath() + File.separator + "upgrade";

            return ensureDir(upgradeDir);
    }
}
