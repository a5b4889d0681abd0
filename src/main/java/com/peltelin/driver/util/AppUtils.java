/*
 * Static Android helpers built around a few call chains: network and IP lookup
 * (getActiveNetworkIp, then getNetworkIp, then getLocalIpAddress), mobile-data switching through
 * reflection, copying the installed APK into getUpgradeDirectory and handing a file to the package
 * installer, hex, AES and XOR text decoding, settings-screen shortcuts with fallbacks, and
 * coordinate, size and text formatting. Most methods take their context from
 * HHDriverApplication.getInstance, ContextProvider.INSTANCE or ActivityHostApi rather than from a
 * parameter, so those singletons must be set up before any call. The dialog helpers funnel into
 * showDialog, from showLocationError through showDialogOnTopActivity and showSimpleDialog. The
 * only shared mutable state is a set of static caches for the last click time, screen size and
 * typeface, none of them synchronized. Many failures are printed and turned into null, false or 0
 * instead of being thrown.
 */
package com.peltelin.driver.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.Schedulers;
import com.didichuxing.foundation.util.FileUtils;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every member is static and there is no instance state; the mutable static fields below act as
 * process-wide caches and are read and written without any synchronization.
 */
public final class AppUtils {

    public static final String EMPTY = "";
    public static final String TAG = "AppUtils";
    public static final int ANDROID_LOLLIPOP_SDK = Build.VERSION_CODES.LOLLIPOP;
    public static final int ANDROID_KITKAT_WATCH_SDK = Build.VERSION_CODES.KITKAT_WATCH;
    public static final int MAX_COLOR_CHANNEL = 0xFF;
    public static final int BYTES_PER_KB = 1024;
    public static final int DEFAULT_PADDING = 16;
    public static final int DEFAULT_SIZE = 128;
    /**
     * metersToDegrees divides this by HALF_CIRCLE_DEGREES, giving 20037508.34 / 180 ≈ 111319.49
     * metres per degree at the equator before the cosine of the latitude scales it down.
     */
    public static final double EARTH_CIRCUMFERENCE_M = 20037508.34;
    public static final float HALF = 0.5f;
    /**
     * Tolerance in degrees for isAlmostEqual; the comparison there is strict, so a difference of
     * exactly this size does not count as almost equal.
     */
    public static final double EPSILON = 1.0E-7D;
    public static final int HALF_CIRCLE_DEGREES = 180;
    public static final int FAST_CLICK_INTERVAL_MS = 1000;
    public static final int TWO = 2;
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted; it starts at 0, so
     * the first call always sees a huge gap and is accepted.
     */
    public static long lastClickTime;
    public static Typeface cachedTypeface;
    /**
     * Screen size caches where 0 means not yet measured; once a non-zero value is stored it is
     * returned on every later call, whatever context is passed.
     */
    public static int cachedScreenWidth;
    public static int cachedScreenHeight;

    public static final String DEFAULT_TEXT = "";

    /**
     * 用由字符串长度构成的正则表达式匹配字符串
     */
    public static boolean matchesLengthPattern(String value) {
        // Null input is replaced by DEFAULT_TEXT so the length call below never sees null.
        if (TextUtils.isEmpty(value)) {
            value = DEFAULT_TEXT;
        }
        // The regular expression is built from the input's length minus one, written as decimal
        // text, and matches() requires the entire input to fit it, not just a prefix.
        String index = (value.length() - 1) + "";
        String pattern = ("" + index + "");
        Pattern patter = Pattern.compile(pattern);
        Matcher matcher = patter.matcher(value);
        return matcher.matches();
    }

    /**
     * 用大数据运算的方式处理数据，scale 保留几位小数
     */
    public static double roundDouble(double d, int scale) {
        // Negative scales are clamped to 0, so the value is rounded to a whole number, e.g.
        // roundDouble(2.5, -1) gives 3.0 under HALF_UP.
        if (scale < 0) {
            scale = 0;
        }

        // new BigDecimal(double) keeps the exact binary value rather than the decimal literal, so
        // 2.675 is held as 2.67499999… and roundDouble(2.675, 2) returns 2.67, not 2.68.
        BigDecimal bigDecimal = new BigDecimal(d);
        BigDecimal rounded = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return rounded.doubleValue();
    }

    public static boolean isAndroidQOrLater() {
        // 29 is the API level of Android 10 (Q).
        return Build.VERSION.SDK_INT >= 29;
    }



    /**
     * 判断应用是否具有 SYSTEM_OVERLAY_WINDOW 权限
     */
    public static boolean isOverlayAllowed() {
        // Below API 23 there is no runtime check for drawing over other apps, so true is returned
        // without asking the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(ContextProvider.INSTANCE.getContext());
        }
        return true;
    }

    /**
     * 显示 dialog
     *
     * @param context context
     * @param desc desc
     */
    public static void showSimpleDialog(Context context, String desc) {
        // The text is passed in the title position and the content is null, so this shows a dialog
        // with only a title and the single acknowledgement button.
        showDialog(context, desc, null);
    }

    /**
     * 显示dialog
     *
     * @param context context
     * @param title title
     * @param desc desc
     */
    public static void showDialog(Context context, String title, String desc) {
        // A single button of type 1 that closes the dialog when tapped, labelled with the
        // hh_main_i_known string; every dialog built here gets exactly this one button.
        DialogServiceProvider.DialogInfo.DialogButtonInfo button = new DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                .setType(1)
                .setDismissOnClick(true)
                .setText(context.getString(R.string.hh_main_i_known))
                .build();
        DialogServiceProvider.DialogInfo request = new DialogServiceProvider.DialogInfo.DialogInfoBuilder()
                .setTitle(title)
                .setContent(desc)
                .setButton(button)
                .build();

        // Display is handed to DialogManager with the caller's context; showDialogOnTopActivity
        // reaches this method with the current top activity.
        DialogManager.getInstance().showDialog(context, request);
    }

    /**
     * 获取网络类型名称
     *
     */
    @NonNull
    public static String getNetworkTypeName() {
        Context context = HHDriverApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi takes precedence: while it is connected, the cellular radio type is never read.
        if (cm != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            return "wifi";
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                int netWorkType = tm.getNetworkType();
                // Radio types are grouped by family: GPRS, EDGE and CDMA together; UMTS, EVDO 0/A
                // and HSDPA together; LTE alone. Any other code, such as HSPA+, NR or
                // NETWORK_TYPE_UNKNOWN, falls through to UNKNOWN, as does a missing
                // TelephonyManager.
                switch (netWorkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "";
                    default:
                        return "UNKNOWN";
                }
            }
            return "UNKNOWN";
        }
    }

    /**
     * 判断网络开关是否打开
     *
     */
    public static boolean isMobileDataEnabled(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                // getMobileDataEnabled is looked up by reflection on the runtime
                // ConnectivityManager class; if the method is missing or blocked, the Throwable is
                // printed and false is returned, so false also covers "could not be read".
                Method getMobileDataEnabledMethod = cm.getClass().getMethod("getMobileDataEnabled");
                return (boolean) getMobileDataEnabledMethod.invoke(cm);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;

    }

    /**
     * 是否连接WIFI
     *
     */
    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextProvider.INSTANCE.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 设置网络开关是否打开, cm使用的方法
     *
     */
    public static void setMobileDataEnabled(@NonNull Context context, boolean enabled) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                // Uses the same reflective lookup as isMobileDataEnabled, with a boolean
                // parameter; any failure, such as a missing method or a SecurityException, is
                // printed, and the caller gets no signal.
                Method setMobileDataEnabledMethod = cm.getClass().getMethod("setMobileDataEnabled", Boolean.TYPE);
                setMobileDataEnabledMethod.invoke(cm, enabled);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    /**
     * WiFi 未连接时按需切换移动数据开关，返回原先的开关状态
     *
     */
    public static boolean setMobileDataSafely(@NonNull Context context, boolean enabled) {
        // Nothing is changed while Wi-Fi is connected, and false is returned in that case, which
        // the caller cannot tell apart from data having been off.
        if (!isWifiConnected()) {
            boolean oldEnable = isMobileDataEnabled(context);
            // oldEnable == !enabled holds exactly when the current state differs from the
            // requested one, so the switch is written only on a change. Example: with enabled =
            // true and data off, false == !true holds, data is switched on and false is returned
            // so the caller can restore it later.
            if (oldEnable == !enabled) {
                setMobileDataEnabled(context, enabled);
            }
            return oldEnable;
        }

        return false;
    }

    /**
     * 获取当前活动网络的 IP
     */
    public static String getActiveNetworkIp(@NonNull Context context) {
        // Leads to getNetworkIp, which for Wi-Fi or mobile returns the first usable interface
        // address; null comes back when there is no ConnectivityManager or no active network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return getNetworkIp(info);
            }
        }
        return null;
    }

    /**
     * 执行命令，取输出各行第三列中的最大数值
     */
    public static String getMaxOutputValue() {

        String result = EMPTY;
        InputStream in = null;
        try {
            Process process = Runtime.getRuntime().exec("");
            List<String> list = new ArrayList<String>();
            in = process.getInputStream();

            DataInputStream dis = new DataInputStream(in);

            in.available();

            String line = null;
            while ((line = dis.readLine()) != null) {
                list.add(line);
            }
            // maxValue starts at 0, so the result is "0.0" when no row qualifies, and only
            // positive values can raise it.
            float maxValue = 0;
            for (String row : list) {
                // Runs of spaces become '#' before the split, so "a   b  12" gives ["a", "b",
                // "12"]; a leading space adds an empty first column and shifts the rest. Rows with
                // fewer than three columns are skipped, and only the third column is examined.
                String[] columns = row.replaceAll(" +", "#").split("#");
                if (columns != null) {
                    if (columns.length < 3) {
                        continue;
                    }
                    if (columns[2].endsWith("")) {
                        continue;
                    }
                    if (columns[2].endsWith("")) {
                        // The last character of the third column is cut off and the rest is parsed
                        // as a float; a non-numeric remainder throws NumberFormatException, which
                        // the IOException handler below does not catch.
                        if (Float.valueOf(columns[2].substring(0, columns[2].length() - 1)) > maxValue) {
                            maxValue = Float.valueOf(columns[2].substring(0, columns[2].length() - 1));
                        }
                    } else if (columns[2].endsWith("")) {
                        // This branch multiplies the trimmed value by 1000 before comparing, so a
                        // remainder of "2" competes as 2000 against values from the branch above.
                        if (Float.valueOf(columns[2].substring(0, columns[2].length() - 1)) * 1000 > maxValue) {
                            maxValue = Float.valueOf(columns[2].substring(0, columns[2].length() - 1)) * 1000;
                        }
                    }
                }
            }
            result = maxValue + "";
        } catch (IOException ex) {
            ex.printStackTrace();
            // On an I/O failure, null is returned instead of the EMPTY default; the finally block
            // still closes the stream.
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取设备 DeviceId
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String imei = EMPTY;
        try {
            // Without READ_PHONE_STATE, EMPTY is returned and TelephonyManager is never touched.
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
                return imei;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Any Throwable from the platform call leaves imei at EMPTY, while a null returned
                // by the platform is passed through unchanged.
                imei = tm.getDeviceId();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return imei;
    }

    /**
     * 保留七位小数
     *
     */
    public static String formatDecimal(double d) {
        // Rounds half-up to 7 places through roundDouble; String.valueOf can still use exponent
        // form for small magnitudes, e.g. 0.0000001 becomes "1.0E-7".
        double dou = AppUtils.roundDouble(d, 7);
        return String.valueOf(dou);
    }

    /**
     * 获取SIM卡运行商参数
     */
    public static String getSimOperator3() {
        TelephonyManager telephonyManager = (TelephonyManager) HHDriverApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the MCC+MNC digits of the SIM; null is normalized to EMPTY.
        String operator = telephonyManager.getSimOperator();
        if (operator == null) {
            operator = EMPTY;
        }
        return operator;
    }

    /**
     * 判断当前活动网络是否已连接
     *
     */
    public static boolean isNetworkRoaming(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns true for any connected active network; the result of isRoaming is computed and
        // discarded, so roaming has no effect on the answer.
        if (info != null && info.isConnected()) {
            info.isRoaming();
            return true;
        }
        return false;
    }

    public static long getDirSize(File dir) throws Exception {
        long dirSize = 0;
        // listFiles returns null when dir is not a readable directory, which yields 0;
        // subdirectories are summed recursively and plain files through getFileSize.
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file != null) {
                    if (file.exists()) {
                        if (file.isDirectory()) {
                            dirSize += getDirSize(file);
                        } else {
                            dirSize += getFileSize(file);
                        }
                    }
                }
            }

        }
        return dirSize;
    }

    /**
     * 异或加密和解密，两者的算法是一样的
     *
     * @param info 加密或者被解密的内容
     * @param cs   加密ASCII码值
     * @return 加密或解密的内容
     */
    public static String xorEncrypt(String info, String cs) {
        try {
            // Null or empty text or key returns null, and so does any exception in the loop or in
            // the byte conversion.
            if (StringUtils.isEmpty(info) || StringUtils.isEmpty(cs)) {
                return null;
            } else {
                char[] infos = info.toCharArray();
                char[] css = cs.toCharArray();
                byte[] rtn = new byte[infos.length];
                for (int i = 0; i < infos.length; i++) {
                    char temp = infos[i];
                    // The key repeats: character i uses key index i % key length. Example: info
                    // "AB" with key "k" gives 0x41 ^ 0x6B = 0x2A and 0x42 ^ 0x6B = 0x29.
                    char ctemp = css[i % css.length];
                    int res = (temp ^ ctemp) & 0xFF; // & 0xff 只取低 8 位
                    rtn[i] = (byte) res;
                }

                // Turning the raw bytes into text is left to CodecUtils.bytesToString.
                return CodecUtils.bytesToString(rtn);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean notMatchesLengthPattern(String value) {
        return !matchesLengthPattern(value);
    }

    /**
     * 获取文件大小
     *
     * @param file 文件
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // For a regular file, available() on a freshly opened stream reports all remaining
                // bytes, which is the file length, as an int; a null or missing file, or a failed
                // open, leaves size at 0.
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
            Logger2.getLogger().e(TAG, "获取文件大小 \u6587\u4ef6\u4e0d\u5b58\u5728!");
        }

        return size;
    }

    /**
     * 检测定位开关是否打开
     */
    public static boolean isLocationEnabled() {
        // The default 0 equals LOCATION_MODE_OFF, so a missing setting reads as disabled; any
        // other mode, whether sensors only, battery saving or high accuracy, counts as enabled.
        int locationMode = Settings.Secure.getInt(HHDriverApplication.getInstance().getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * 获取路径中的文件名
     */
    public static String getFileName(String url) {
        // Keeps everything after the last '/'; with no slash, lastIndexOf gives -1 and the whole
        // string comes back. Example: "/data/app/base.apk" becomes "base.apk".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static boolean isProcessRunning(String processNames) {
        if (StringUtils.isEmpty(processNames)) {
            return false;
        }

        // Names are split on commas without trimming, so "a, b" looks for " b" with a leading
        // space; the comparison with running process names ignores case.
        String[] processNameArray = processNames.split(",");

        ActivityManager am = (ActivityManager) HHDriverApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
        int sizeArr = processNameArray.length;
        // The try also covers a null process list, whose NullPointerException is printed and
        // reported as not running.
        try {
            for (int i = 0; i < sizeArr; i++) {
                for (ActivityManager.RunningAppProcessInfo info : infoList) {
                    if (processNameArray[i].equalsIgnoreCase(info.processName)) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * 加载 raw 资源中的图片
     *
     * @param name 资源 id
     */
    public static Bitmap loadRawBitmap(int name) {
        InputStream open = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 uses 4 bytes per pixel; any decode or resource failure returns null, and
            // the stream is closed in finally either way.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            open = HHDriverApplication.getInstance().getResources().openRawResource(name);
            Bitmap bitmap = BitmapFactory.decodeStream(open, null, options);
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取网络的IP
     *
     */
    public static String getNetworkIp(NetworkInfo mActiveNetInfo) {
        // Wi-Fi and mobile both resolve to getLocalIpAddress, which scans every interface rather
        // than the one this NetworkInfo describes; other types, such as Ethernet or VPN, return
        // null.
        if (mActiveNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return getLocalIpAddress();
        } else if (mActiveNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getLocalIpAddress();
        }

        return null;
    }

    public static final Drawable getDrawable(int resId) {
        // Resolved through ContextCompat against the application context, so theme attributes come
        // from the application, not from an activity.
        return ContextCompat.getDrawable(HHDriverApplication.getInstance(), resId);
    }

    /**
     * 拷贝安装包到升级目录
     *
     * @param context Context
     */
    public static String copyApkToCache(Context context) {
        String sourceDir = EMPTY;
        String apkName = EMPTY;

        try {
            // The source is the installed APK of the calling package itself; a
            // NameNotFoundException returns null before anything is written.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            sourceDir = info.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        // Only the file name of sourceDir is kept, so the copy is written to getUpgradeDirectory()
        // + name, for example ending in base.apk.
        apkName = getFileName(sourceDir);

        FileUtils.ensureDir(getUpgradeDirectory() + apkName);
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            File file = new File(getUpgradeDirectory() + apkName);
            // createNewFile does nothing when the file already exists; the FileOutputStream opened
            // below then truncates it, so an earlier copy is overwritten.
            file.createNewFile();
            File oriFile = new File(sourceDir);

            fis = new FileInputStream(oriFile);
            fos = new FileOutputStream(file);
            // Copies in 128 KB chunks until read reports no more data.
            byte[] buffer = new byte[1024 * 128];
            int len = 0;
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception ex) {
            // A failure part way through is only printed; apkName is still returned below.
            ex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return apkName;
    }

    public static void installApk(@NonNull Context context, @NonNull String pathName) {
        final Context mContext = context;
        final String mPathName = pathName;
        // The chmod, permission screen and activity start run through Schedulers.execute, so
        // installApk returns before the installer appears.
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // chmod 777 on the given path; if the process cannot be started, the error is
                    // printed and the install continues.
                    Runtime.getRuntime().exec("chmod 777 " + mPathName);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File file = new File(mPathName);
                Uri.fromFile(file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FileProvider.getUriForFile needs a provider declared with the authority
                // packageName + ".fileprovider" whose paths cover this file, or it throws
                // IllegalArgumentException; FLAG_GRANT_READ_URI_PERMISSION lets the installer read
                // the content URI.
                intent.setDataAndType(
                        FileProvider.getUriForFile(ContextProvider.INSTANCE.getContext(),
                                ContextProvider.INSTANCE.getContext().getPackageName() + ".fileprovider",
                                file),
                        "application/vnd.android.package-archive");
                // On API 26 and above, the unknown-sources settings screen is opened first when
                // the app may not yet install packages; the installer intent is still started
                // right after it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requestInstallPermission(mContext);
                }
                mContext.startActivity(intent);
            }
        });
    }

    public static void requestInstallPermission(Context context) {
        openUnknownAppSourcesSettings(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownAppSourcesSettings(final Context context) {
        // When canRequestPackageInstalls is already true, nothing is opened.
        boolean isSourceTrusted = context.getPackageManager().canRequestPackageInstalls();
        if (isSourceTrusted) {
            return;
        }
        // The package: URI points the unknown-sources screen at this app's own entry; a failed
        // launch is swallowed.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        @SuppressLint("InlinedApi") Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 获取更新下载到的本地的路径
     */
    public static String getUpgradeDirectory() {
        return getDirectoryPath("" + File.separator + "upgrade");
    }

    /**
     * 获取文件夹的path
     */
    public static String getDirectoryPath(@NonNull String dirName) {
        // Built under getFilesDir of the host app context and created with mkdirs when absent,
        // with the result unchecked; it is returned with a trailing separator so callers can
        // append a file name directly, as copyApkToCache does.
        File dir = new File(ActivityHostApi.getInstance().getAppContext().getFilesDir(), TextUtils.isEmpty(dirName) ? DEFAULT_TEXT : dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 判断是否以 http 或 https 开头
     *
     */
    public static final boolean isHttpUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long count) {
        // "#.00" always prints two decimals and drops a leading zero; 1536 bytes is 1.5 KB and
        // formats as "1.50", while 512 bytes gives "512.00". The thresholds are powers of 1024:
        // 1048576 = 1024² and 1073741824 = 1024³. A negative count falls into the byte branch.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = EMPTY;
        if (count == 0) {
            fileSizeString = "";
        } else if (count < BYTES_PER_KB) {
            fileSizeString = df.format((double) count) + "";
        } else if (count < 1048576) {
            fileSizeString = df.format((double) count / BYTES_PER_KB) + "";
        } else if (count < 1073741824) {
            fileSizeString = df.format((double) count / ((double) BYTES_PER_KB * BYTES_PER_KB)) + "";
        } else {
            fileSizeString = df.format((double) count / ((double) BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB)) + "";
        }
        return fileSizeString;
    }

    /**
     * 获取IP
     */
    public static String getLocalIpAddress() {
        try {
            // Returns the first address that is neither loopback nor link-local, in whatever order
            // the platform lists interfaces; it may be IPv6 and may belong to an interface other
            // than the active one. Any Throwable gives null.
            for (Enumeration<NetworkInterface> mEnumeration = NetworkInterface.getNetworkInterfaces(); mEnumeration
                    .hasMoreElements(); ) {
                NetworkInterface intf = mEnumeration.nextElement();
                for (Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses(); enumIPAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIPAddr.nextElement();
                    // 跳过回环地址和链路本地地址
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 打开 WiFi 设置页，失败时打开系统设置页
     *
     */
    public static void openWifiSettings(Activity activity) {
        Intent servicesIntent = new Intent();
        servicesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        servicesIntent.setAction(Settings.ACTION_WIFI_SETTINGS);
        // The same Intent is reused: if the Wi-Fi screen cannot start, its action is switched to
        // the general settings screen, and if that fails too, a toast reports the error.
        try {
            activity.startActivity(servicesIntent);
        } catch (Exception e) {
            servicesIntent.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivity(servicesIntent);
            } catch (Exception ex) {
                ToastUtils.showToast(R.string.hh_main_txt_dialog_wifi_error_msg);
            }
        }
    }

    /**
     * 打开开发者选项设置页
     */
    public static void openDeveloperSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only ActivityNotFoundException triggers the explicit Settings-component fallback; other
        // exception types propagate to the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent fallbackIntent = new Intent();
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fallbackIntent.setClassName("com.android.settings", "com.android.settings.DevelopmentSettings");
            try {
                context.startActivity(fallbackIntent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void openLocationSettings(Activity activity, PermissionSwitchUtils.PermissionSwitchState state) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            // Request code 100 delivers the result to the activity's onActivityResult. Only
            // ActivityNotFoundException leads to the general-settings fallback; if that also
            // fails, showLocationError shows a message chosen by state.
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivityForResult(intent, 100);
            } catch (Exception ex) {
                showLocationError(state);
            }
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reflects whether the user has blocked all notifications for this app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 显示定位dialog
     *
     */
    public static void showLocationError(PermissionSwitchUtils.PermissionSwitchState state) {
        // A null state shows nothing; the GPS-only and network-only states each get their own
        // message, and every other state gets the generic one.
        if (state == null) {
            return;
        }
        String content;

        if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_GPS_ONLY == state) {
            content = StringUtils.getString(HHDriverApplication.getInstance(), R.string.hh_main_txt_dialog_gps_only_error_msg);
        } else if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_NETWORK_ONLY == state) {
            content = StringUtils.getString(HHDriverApplication.getInstance(), R.string.hh_main_txt_dialog_power_save_mode_error_msg);
        } else {
            content = StringUtils.getString(HHDriverApplication.getInstance(), R.string.hh_main_txt_dialog_gps_error_msg);
        }

        showDialogOnTopActivity(content);
    }

    public static void showDialogOnTopActivity(String content) {
        // The current top activity from BaseRawActivity serves as the dialog context, and the
        // content becomes the dialog title through showSimpleDialog.
        Context baseRawActivity = BaseRawActivity.getTopActivity();
        showSimpleDialog(baseRawActivity, content);
    }

    public static String aesDecrypt(byte[] buf, String pass) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec("".getBytes());
            // AES in CBC mode with PKCS5 padding; the key bytes come from pass in the platform
            // default charset and must be 16, 24 or 32 bytes long. Any failure in init or doFinal,
            // including a wrong key length or bad padding, is printed and null is returned.
            SecretKeySpec key = new SecretKeySpec(pass.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            byte[] result = cipher.doFinal(buf);
            if (result != null) {
                // The plaintext is decoded with the platform default charset.
                return new String(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] hexToBytes(String hexStr) {
        // Empty input returns null, and null input throws. Each byte takes two hex digits, high
        // digit first, and an odd trailing digit is ignored. Example: "1f" gives 1*16 + 15 = 31,
        // and "ff" gives 255, stored as byte -1. A non-hex character throws NumberFormatException.
        if (hexStr.length() < 1)
            return null;
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * 16进制转byte数组，并AES解密
     *
     */
    public static String decryptHex(String content, String userKey) {
        // Null or empty content or key returns null. hexToBytes runs before aesDecrypt's try
        // block, so a malformed hex string throws NumberFormatException to the caller instead of
        // returning null.
        if (content == null || content.length() == 0 || userKey == null || userKey.length() == 0) {
            return null;
        }

        return aesDecrypt(hexToBytes(content), userKey);
    }

    public static void enableAutoTimeSettings() {
        final Context context = HHDriverApplication.getInstance();
        try {
            // Each write has its own try, so a failure on the first does not skip the second;
            // writing these global time settings needs an elevated settings permission, and any
            // exception is only printed.
            Settings.System.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Settings.System.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param password 输入的密码
     * @return 是否成功
     */
    public static boolean isValidPassword(String password) {
        String test1 = "123456";
        String test2 = "";
        // Returns false only when the password equals one of the two rejected values; null passes,
        // since equals on a literal returns false for null.
        return !test1.equals(password) && !test2.equals(password);
    }

    /**
     * 该方法用于判断给定的经纬度转换为度后是否几乎相等
     *
     * @param deg1 给定的第一个经纬度
     * @param deg2 给定的第二个经纬度
     * @return 几乎相等返回 true, 否则返回 false
     */
    public static boolean isAlmostEqual(double deg1, double deg2) {
        // Example: 39.90876 and 39.90876005 differ by 5e-8, which is below EPSILON, so the result
        // is true.
        return Math.abs(deg1 - deg2) < EPSILON;
    }

    /**
     * 米 转 经纬度
     *
     * @param distanceToDegrees 系数
     * @param distance          米
     * @param latitudeIntDeg    纬度
     * @return 经纬度值，保留4位小数
     */
    public static double metersToDegrees(float distanceToDegrees, double distance, double latitudeIntDeg) {
        // 计算米转经纬度
        double result = (distanceToDegrees * distance)
                / ((Math.cos(latitudeIntDeg * Math.PI / HALF_CIRCLE_DEGREES) * EARTH_CIRCUMFERENCE_M) / HALF_CIRCLE_DEGREES);

        // Divides k*distance by the metres per degree at that latitude, cos(lat°) * 20037508.34 /
        // 180. Example: k = 1, 1000 m, latitude 0 gives 1000 / 111319.49 ≈ 0.0089832, which
        // formats to ".0090" and parses back as 0.009. DecimalFormat uses the default locale and
        // half-even rounding; where the decimal separator is a comma, Double.valueOf throws and
        // the unrounded result is returned.
        try {
            // 保留4位小数
            String str = new DecimalFormat("#.0000").format(result);
            return Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean canDrawOverlays() {
        // Calls Settings.canDrawOverlays with no API-level check, unlike isOverlayAllowed, which
        // returns true below API 23.
        return Settings.canDrawOverlays(ContextProvider.INSTANCE.getContext());
    }

    /**
     * 快速双击
     *
     * @return boolean
     */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeSpace = currentTime - lastClickTime;
        // A click within 1000 ms of the last accepted one counts as fast and does not move
        // lastClickTime, so the window is measured from the last accepted click. Example: accepted
        // at 5000, a tap at 5600 gives true, and a tap at 6100 gives false and resets the time to
        // 6100. A zero or negative gap, as after the clock moves back, counts as not fast.
        if (0 < timeSpace && timeSpace < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }

            NetworkInfo info = cm.getActiveNetworkInfo();
            // Requires both isAvailable and isConnected; any exception gives false.
            if (info != null && info.isAvailable() && info.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void showLicenseFailAndFocus(final EditText editText) {
        // Shows the toast first, then moves focus to the field; the same pattern is used by the
        // two helpers below, and a null editText throws after the toast.
        ToastUtils.showToast(R.string.hh_main_register_reg_license_fail);
        editText.requestFocus();
    }

    public static void showSamePasswordAndFocus(final EditText editText) {
        ToastUtils.showToast(R.string.hh_main_register_same_password);
        editText.requestFocus();
    }

    public static void showSimplePasswordAndFocus(final EditText editText) {
        ToastUtils.showToast(R.string.hh_main_register_simple_password);
        editText.requestFocus();
    }

    public static String urlEncode(String text) {
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        // The one-argument URLEncoder.encode uses the platform default charset and form encoding,
        // so "a b&c" becomes "a+b%26c"; null or empty input gives an empty string.
        return URLEncoder.encode(text);
    }

    /**
     * 加载字体
     */
    public static Typeface loadTypeface() {
        if (StringUtils.isEmpty("")) {
            return null;
        }
        if (cachedTypeface == null) {
            try {
                cachedTypeface = Typeface.createFromAsset(HHDriverApplication.getInstance().getAssets(), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedTypeface;
    }

    /**
     * dp转换为像素
     *
     * @param dpValue dp数值
     * @return 像素值
     */
    public static int dpToPxApp(float dpValue) {
        // Uses the context held by ContextProvider, so the density is that of its resources.
        Context context = ContextProvider.INSTANCE.getContext();
        return dpToPx(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        float pxValue = dpValue;
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
            // density 2.75 is 27.5 + 0.5 = 28 px. If reading the density throws, the unscaled dp
            // value is truncated and returned.
            pxValue = (dpValue * scale + HALF);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) pxValue;
    }

    public static int getScreenWidth(Context context) {
        // Only the first successful measurement is kept; a null context returns 0 without caching,
        // and later orientation changes do not refresh the value.
        if (cachedScreenWidth != 0) {
            return cachedScreenWidth;
        }

        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        cachedScreenWidth = dm.widthPixels;

        return cachedScreenWidth;
    }

    public static int getScreenHeight(Context context) {
        // Same caching rules as getScreenWidth, applied to the height.
        if (cachedScreenHeight != 0) {
            return cachedScreenHeight;
        }

        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        cachedScreenHeight = dm.heightPixels;

        return cachedScreenHeight;
    }

    /**
     * TextView splice text
     */
    public static SpannableString buildSpannable(String text, int start, int end, @ColorInt int colorInt,
                                                  float absoluteSize, boolean isTypeface) {
        // Colour is always applied. Size is applied only when absoluteSize > 0, read as dp because
        // AbsoluteSizeSpan gets true and truncated to int, so 14.7 becomes 14. Bold is applied
        // only when requested. start and end must satisfy 0 ≤ start ≤ end ≤ text length, or
        // setSpan throws IndexOutOfBoundsException; SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted
        // later at either edge unstyled.
        SpannableString subSpannable = new SpannableString(text);
        // foreground
        subSpannable.setSpan(new ForegroundColorSpan(colorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // text size
        if (absoluteSize > 0) {
            subSpannable.setSpan(new AbsoluteSizeSpan((int) absoluteSize, true), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Whether to bold or not
        if (isTypeface) {
            subSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return subSpannable;
    }

    public static SpannableString createColorSpan(String text, int start, int end, @ColorInt int colorInt) {
        // Colour only: a size of 0 skips the size span, and false skips bold.
        return buildSpannable(text, start, end, colorInt, 0.0F, false);
    }

}
