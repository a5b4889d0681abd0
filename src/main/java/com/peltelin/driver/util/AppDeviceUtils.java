/*
 * Static helpers for an Android driver app. They dial customer service, bring the app's task or
 * launcher activity to the front depending on foreground state, and lazily cache identifiers
 * (device token, channel id, signature, package info) in volatile static fields. They also store
 * the device token in a channel file under app storage and build memory, device and crash text
 * reports. getDeviceToken and getPackageInfo2 use double-checked locking; the other cached getters
 * use a plain unlocked check. For the channel file, ensureChannelFileAsync reads on a background
 * thread through readChannelFile and, when that gives nothing, writes the token through
 * saveChannelFile and writeChannelFile. For crashes, buildCrashReport joins buildDeviceInfo, the
 * channel, the time and formatThrowable output for the throwable and each of its causes.
 */
package com.peltelin.driver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.telecom.PhoneAccount;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import appinfo.AppEnv;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.UserInfo;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.FormatUtils;
import com.didi.sdk.tools.utils.Schedulers;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.launcher.LauncherActivity;
import provider.DeviceTokenProvider;
import storage.StorageHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

public final class AppDeviceUtils {
    /**
     * Size of the single read buffer in readChannelFile, so at most 20 bytes of the file are kept;
     * a 32-character token written by writeChannelFile is read back as its first 20 characters.
     */
    public static final int maxChannelBytes = 20;
    public static final String CHANNEL_FILE_NAME = "LOCALCHANNEL";
    /**
     * Zero means not loaded yet; getChannelId keeps asking AppEnv while the value stays zero.
     */
    public static volatile int cachedChannelId;
    /**
     * Holds the file content after the first successful read; while null or empty, readChannelFile
     * goes back to disk.
     */
    public static volatile String cachedChannelFile;
    public static volatile String uniqueId;
    /**
     * Written only under the class lock in getDeviceToken; volatile lets the unlocked first check
     * see a fully published value.
     */
    public static volatile String cachedDeviceToken;
    public static volatile String cachedSignature;
    /**
     * Stays null when the lookup throws, so the next getPackageInfo2 call tries again.
     */
    public static volatile PackageInfo cachedPackageInfo;
    /**
     * Exactly 36 characters, matching the nextInt(36) bound in randomAlphanumeric; changing this
     * set means changing that bound too.
     */
    public static final String ALPHANUMERIC_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Turns the kilobyte figures of Debug.MemoryInfo into bytes before FormatUtils.formatSize in
     * buildMemoryReport.
     */
    public static final int BYTES_PER_KB = 1024;
    public ServiceCallback callback;

    /**
     * Called by the customer-service dialog's click listener on every button press, before any
     * dial attempt.
     */
    public interface ServiceCallback {
        void onComplete();
    }

    /**
     * The string is parsed as a URI unchanged, so the caller supplies the scheme, unlike
     * buildDialIntent, which adds tel itself; null or empty input does nothing, and a missing
     * dialer is only logged.
     */
    public static void dialNumber(final Context context, final String str) {
        if (!StringHelper.isEmpty(str)) {
            try {
                context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(str)));
            } catch (ActivityNotFoundException e) {
                Logger2.getInstance().warn(Log.getStackTraceString(e));
            }
        }
    }

    public static void showCustomerServiceDialog(final Context context) {
        showCustomerServiceDialog(context, (ServiceCallback) null);
    }

    /**
     * The number comes from remote config, falling back to a string resource when empty; the
     * dialog is attached to the current foreground activity, while its texts come from the given
     * context.
     */
    public static void showCustomerServiceDialog(final Context context, final ServiceCallback serviceCallback) {
        String phone = ConfigManager.getInstance().getConfig().getCustomerServicePhone();
        String string = TextUtils.isEmpty(phone) ? HHDriverApplication.getInstance().getBaseContext().getResources().getString(R.string.hh_main_customer_service_phone) : phone;
        DialogManager.getInstance().showDialog(BaseRawActivity.getForegroundActivity(),
                new DialogServiceProvider.DialogInfo.Builder().setTitle(context.getString(R.string.hh_main_more_pop_connect_us)).setContent(string).addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(2).setText(context.getString(R.string.cancel)).build()).addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(1).setHighlighted(true).setText(context.getString(R.string.confirm)).build()).build(),
                new DialogServiceProvider.DialogClickListener() {
            @Override
            public void onClick(int buttonType, int schemeType, @Nullable String key) {
                // The callback runs for any button, including cancel, and before the dial intent
                // is started.
                ServiceCallback serviceCallback2 = serviceCallback;
                if (serviceCallback2 != null) {
                    serviceCallback2.onComplete();
                }
                try {
                    // Type 1 is the confirm button as built above with setType(1); the foreground
                    // activity is looked up again at click time because it may have changed or be
                    // gone since the dialog opened.
                    if (buttonType == 1 && BaseRawActivity.getForegroundActivity() != null) {
                        BaseRawActivity.getForegroundActivity().startActivity(AppDeviceUtils.buildDialIntent());
                    }
                } catch (ActivityNotFoundException e) {
                    Logger2.getInstance().warn(Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Resolves the number the same way as the dialog, then Uri.fromParts puts it after the tel
     * scheme, so a configured 4001234567 becomes tel:4001234567.
     */
    public static Intent buildDialIntent() {
        String phone = ConfigManager.getInstance().getConfig().getCustomerServicePhone();
        String string = TextUtils.isEmpty(phone) ? HHDriverApplication.getInstance().getBaseContext().getResources().getString(R.string.hh_main_customer_service_phone) : phone;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(string);
        return new Intent("android.intent.action.DIAL", Uri.fromParts(PhoneAccount.SCHEME_TEL, sb.toString(), null));
    }

    /**
     * Moves the task of the most recently tracked activity to the front; with no such activity it
     * only logs a warning, and exceptions from moveTaskToFront are logged rather than thrown.
     */
    public static void bringActivityToFront() {
        ActivityManager activityManager = (ActivityManager) HHDriverApplication.getInstance().getSystemService("activity");
        Activity activity = BaseRawActivity.getLatestActivity();
        if (activity == null) {
            Logger2.getInstance().warn("bringActivityToFront fail");
            return;
        }
        try {
            activityManager.moveTaskToFront(activity.getTaskId(), 1);
            Logger2.getInstance().debug("moveTaskToFront!");
        } catch (Exception e) {
            Logger2.getInstance().error("", e);
        }
    }

    /**
     * Builds an explicit launcher intent for LauncherActivity and starts it only when the package
     * manager resolves it; start failures are logged, not thrown.
     */
    public static void launchLauncherActivity(final Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClass(context, LauncherActivity.class);
        intent.addFlags(270532608);
        if (context != null && context.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger2.getInstance().warn("bringActivityToFront Exception: " + e.toString());
            }
        }
    }

    /**
     * Foreground state comes from the application object, so the null argument has no effect.
     */
    public static void bringActivityToFrontIfBackground() {
        if (!isAppInForeground(null)) {
            bringActivityToFront();
        }
    }

    /**
     * Uses the same application-level foreground flag as bringActivityToFrontIfBackground, but
     * restarts the launcher activity instead of moving the current task.
     */
    public static void restartLauncherIfBackground(final Context context) {
        if (!isAppInForeground(context)) {
            launchLauncherActivity(context);
        }
    }

    /**
     * Asks for one running task only and returns its top activity, or null when the list is null
     * or empty.
     */
    public static ComponentName getTopComponentName(final Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() >= 1) {
            return runningTasks.get(0).topActivity;
        }
        return null;
    }

    /**
     * Same single-task query, but each step is null-checked and an empty string is returned
     * instead of null.
     */
    public static String getTopActivityName(final Context context) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        ComponentName componentName;
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0 && (runningTaskInfo = runningTasks.get(0)) != null && (componentName = runningTaskInfo.topActivity) != null) {
            return componentName.getClassName();
        }
        return "";
    }

    /**
     * Answers from the system process list rather than the application flag: true unless some
     * process at foreground importance lists this package; a null process list counts as
     * background.
     */
    public static boolean isAppInBackground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        boolean inBackground = true;
        if (runningAppProcesses == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            // 100 = IMPORTANCE_FOREGROUND
            if (processInfo.importance == 100) {
                for (String pkg : processInfo.pkgList) {
                    if (pkg.equals(context.getPackageName())) {
                        inBackground = false;
                    }
                }
            }
        }
        return inBackground;
    }

    /**
     * The context is ignored; the answer comes from the application's own foreground tracking.
     */
    public static boolean isAppInForeground(final Context context) {
        return HHDriverApplication.getInstance().isRunningInForeground();
    }

    /**
     * Inclusive on both ends, with max given first: randomInt(5, 2) calls nextInt(4), giving 0..3,
     * plus 2 gives 2..5; when max is below min, the bound is not positive and nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int max, int min) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
    public static boolean isSystemApp(ApplicationInfo appInfo) {
        // True when either flag bit is set in appInfo.flags.
        return (appInfo.flags & 129) != 0;
    }

    /**
     * Returns the per-app heap limit that ActivityManager reports, in megabytes.
     */
    public static int getMemoryClass2(final Context context) {
        return ((ActivityManager) context.getSystemService("activity")).getMemoryClass();
    }

    /**
     * Caches the AppEnv package name on first use; the context is not used.
     */
    public static String getUniqueId(final Context context) {
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = AppEnv.getAppPackageName();
        }
        return uniqueId;
    }

    /**
     * Double-checked locking on the class: an empty token from the provider is not treated as
     * cached, so later calls query it again.
     */
    public static String getDeviceToken() {
        if (StringHelper.isEmpty(cachedDeviceToken)) {
            synchronized (AppDeviceUtils.class) {
                if (StringHelper.isEmpty(cachedDeviceToken)) {
                    cachedDeviceToken = DeviceTokenProvider.getToken(HHDriverApplication.getInstance(), "");
                }
            }
        }
        return cachedDeviceToken;
    }

    /**
     * The context is unused; a zero from AppEnv leaves the cache unset, so it is fetched again on
     * the next call.
     */
    public static int getChannelId(final Context context) {
        if (cachedChannelId == 0) {
            cachedChannelId = AppEnv.getChannelId();
        }
        return cachedChannelId;
    }

    /**
     * Keeps file I/O off the caller's thread; the file is written only when reading it gives null
     * or empty content.
     */
    public static void ensureChannelFileAsync() {
        Schedulers.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (StringHelper.isEmpty(AppDeviceUtils.readChannelFile())) {
                    AppDeviceUtils.saveChannelFile();
                }
            }
        });
    }

    /**
     * A non-empty cache is returned without touching disk; on any exception, such as a missing
     * file, the stack trace is printed and whatever the cache holds, possibly null, is returned.
     */
    public static String readChannelFile() {
        if (!StringHelper.isEmpty(cachedChannelFile)) {
            return cachedChannelFile;
        }
        String absolutePath = StorageHelper.getStorageDir().getAbsolutePath();
        InputStream stream = null;
        try {
            stream = new FileInputStream(new File(absolutePath, CHANNEL_FILE_NAME));
            byte[] bArr = new byte[maxChannelBytes];
            int read = stream.read(bArr);
            cachedChannelFile = new String(bArr, 0, read, StandardCharsets.UTF_8);
            checkChannelCache();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception unused) {
                }
            }
        }
        return cachedChannelFile;
    }

    public static void checkChannelCache() {
        StringHelper.isEmpty(cachedChannelFile);
    }

    public static void saveChannelFile() {
        writeChannelFile();
    }

    /**
     * Overwrites the channel file with the current device token; closing the writer also closes
     * the stream, and the close in finally covers failures before the writer exists.
     */
    public static void writeChannelFile() {
        String deviceToken = getDeviceToken();
        String absolutePath = StorageHelper.getStorageDir().getAbsolutePath();
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(new File(absolutePath, CHANNEL_FILE_NAME));
            // UTF-8 here matches the charset readChannelFile decodes with.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
            outputStreamWriter.write(deviceToken);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Lazily caches AppEnv's signature string; the context is not used.
     */
    public static String getCachedSignature(final Context context) {
        if (TextUtils.isEmpty(cachedSignature)) {
            cachedSignature = AppEnv.getSignature();
        }
        return cachedSignature;
    }

    @SuppressLint({"PackageManagerGetSignatures"})
    public static String getPackageSignature(final Context context, String str) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 64);
            if (packageInfo != null) {
                return HashUtils.hash(packageInfo.signatures[0].toCharsString());
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike launchLauncherActivity, this pins the package and neither checks resolution nor
     * catches exceptions, so a failed startActivity reaches the caller.
     */
    public static void relaunchLauncher(final Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setPackage(AppEnv.getPackageName(context));
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClass(context, LauncherActivity.class);
        intent.addFlags(268468224);
        context.startActivity(intent);
    }

    /**
     * System-wide available RAM in bytes, or 0 when no ActivityManager is returned.
     */
    public static long getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) HHDriverApplication.getInstance().getSystemService("activity");
        if (activityManager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public static void setAutoTimeSettings(final Context context) {
        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time_zone", 1);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Reverses in place and returns the same array; the loop runs half the length, so [1,2,3]
     * swaps only index 0 with 2, giving [3,2,1], and the middle element stays put.
     */
    public static byte[] reverseBytes(byte[] value) {
        for (int i = 0; i < value.length >> 1; i++) {
            byte b = value[i];
            value[i] = value[(value.length - i) - 1];
            value[(value.length - i) - 1] = b;
        }
        return value;
    }

    /**
     * Names are split on commas without trimming, so "a, b" looks up " b"; it returns true on the
     * first installed name, skips names not found, and any other exception ends the search with
     * false.
     */
    public static boolean isAnyPackageInstalled(String packages) {
        if (StringHelper.isEmpty(packages)) {
            return false;
        }
        try {
            String[] split = packages.split(",");
            PackageManager packageManager = HHDriverApplication.getInstance().getPackageManager();
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    try {
                        if (packageManager.getPackageInfo(split[i], 1) != null) {
                            return true;
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
            }
        } catch (Exception unused2) {
        }
        return false;
    }

    /**
     * A count of 0 gives an empty string, a negative count throws, and each character is drawn
     * independently from ALPHANUMERIC_CHARS.
     */
    public static String randomAlphanumeric(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("length < 0");
        }
        Random random = new Random();
        char[] cArr = new char[count];
        for (int i = 0; i < count; i++) {
            cArr[i] = ALPHANUMERIC_CHARS.charAt(random.nextInt(36));
        }
        return new String(cArr);
    }

    /**
     * Looks up this app's package info, keyed by getUniqueId, once and caches it under a lock; a
     * failed lookup prints the error and returns null.
     */
    public static PackageInfo getPackageInfo2(final Context context) {
        if (cachedPackageInfo == null) {
            synchronized (DeviceUtil.class) {
                if (cachedPackageInfo == null) {
                    try {
                        cachedPackageInfo = context.getPackageManager().getPackageInfo(getUniqueId(context), 16384);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cachedPackageInfo;
    }

    /**
     * PSS of the current process in kilobytes, read through ActivityManager.getProcessMemoryInfo
     * for its own pid; returns 0 when the manager or the entry is missing.
     */
    public static long getProcessTotalPss() {
        ActivityManager activityManager = (ActivityManager) HHDriverApplication.getInstance().getSystemService("activity");
        if (activityManager == null) {
            return 0;
        }
        activityManager.getMemoryInfo(new ActivityManager.MemoryInfo());
        Debug.MemoryInfo memoryInfo = null;
        Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        if (processMemoryInfo != null && processMemoryInfo.length > 0) {
            memoryInfo = processMemoryInfo[0];
        }
        if (memoryInfo == null) {
            return 0;
        }
        return memoryInfo.getTotalPss();
    }

    /**
     * Gives the same kilobyte PSS figure as getProcessTotalPss, but reads it straight from Debug
     * without ActivityManager.
     */
    public static long getSelfTotalPss() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        return memoryInfo.getTotalPss();
    }

    /**
     * Total device RAM in bytes, or 0 when no ActivityManager is returned.
     */
    public static long getTotalMemory() {
        ActivityManager activityManager = (ActivityManager) HHDriverApplication.getInstance().getSystemService("activity");
        if (activityManager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Returns an empty string for a null context; the first line reads "yes" only when the system
     * reports low memory, and otherwise is blank.
     */
    public static String buildMemoryReport(final Context context) {
        if (context == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        sb.append("");
        String str = "yes";
        if (!memoryInfo.lowMemory) {
            str = "";
        }
        sb.append(str);
        sb.append("\n");
        sb.append("totalMem: ");
        sb.append(FormatUtils.formatSize(memoryInfo.totalMem));
        sb.append("\n");
        sb.append("availMem: ");
        sb.append(FormatUtils.formatSize(memoryInfo.availMem));
        sb.append("\n");
        sb.append("threshold: ");
        sb.append(FormatUtils.formatSize(memoryInfo.threshold));
        sb.append("\n");
        sb.append("appMaxHeap: ");
        sb.append(activityManager.getMemoryClass() + "");
        sb.append("\n");
        // Per-process figures from Debug.MemoryInfo are in kilobytes and are multiplied by
        // BYTES_PER_KB so that formatSize receives bytes like the system figures above.
        Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        Debug.MemoryInfo memoryInfo2 = null;
        if (processMemoryInfo != null && processMemoryInfo.length > 0) {
            memoryInfo2 = processMemoryInfo[0];
        }
        if (memoryInfo2 != null) {
            sb.append("totalPrivateDirty: ");
            sb.append(FormatUtils.formatSize(memoryInfo2.getTotalPrivateDirty() * BYTES_PER_KB));
            sb.append("\n");
            sb.append("totalPss: ");
            sb.append(FormatUtils.formatSize(memoryInfo2.getTotalPss() * BYTES_PER_KB));
            sb.append("\n");
            sb.append("totalSharedDirty: ");
            sb.append(FormatUtils.formatSize(memoryInfo2.getTotalSharedDirty() * BYTES_PER_KB));
            sb.append("\n");
        }
        return sb.toString();
    }

    public static String buildDeviceInfo(final Context context) {
        // The phone number is hashed before inclusion, while the IMEI text is followed directly by
        // the cached signature with no separator.
        return "device: " + Build.MANUFACTURER + " " + DeviceUtil.getModel() + "(" + Build.VERSION.RELEASE + ")\nphone: " + HashUtils.hash(UserInfo.getInstance().getPhone()) + "\nimei: " + DeviceUtil.getImei(context) + "" + getCachedSignature(context);
    }

    /**
     * A null throwable gives an empty string; otherwise the report holds the device info, the
     * channel, the current time, then the throwable and each cause in turn until getCause returns
     * null.
     */
    public static String buildCrashReport(final Context context, final Throwable th) {
        if (th == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(buildDeviceInfo(context));
        sb.append("\n");
        sb.append("channel: ");
        sb.append(AppInfo.getInstance().getChannel());
        sb.append("\n");
        sb.append("crashtime: ");
        sb.append(TimeFormatter.formatCurrentTime(""));
        sb.append("\n");
        sb.append("crashlog:");
        sb.append("\n");
        sb.append(formatThrowable(th, true));
        Throwable cause = th.getCause();
        while (true) {
            Throwable th2 = cause;
            if (th2 != null) {
                sb.append(formatThrowable(th2, false));
                cause = th2.getCause();
            } else {
                return sb.toString();
            }
        }
    }

    /**
     * Non-root throwables are prefixed with "Caused by: "; each stack frame is written as
     * class.method(file:line), and a null message is appended as the text null.
     */
    public static String formatThrowable(final Throwable th, boolean isRootCause) {
        String str;
        if (th == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String str2 = "";
        if (isRootCause) {
            str = str2;
        } else {
            str = "Caused by: ";
        }
        sb.append(str);
        sb.append(th.getClass().getName());
        sb.append(": ");
        sb.append(th.getLocalizedMessage());
        sb.append("\n");
        StackTraceElement[] stackTrace = th.getStackTrace();
        if (stackTrace != null && stackTrace.length > 0) {
            for (StackTraceElement stackTraceElement : stackTrace) {
                sb.append(str2);
                sb.append(stackTraceElement.getClassName());
                sb.append(".");
                sb.append(stackTraceElement.getMethodName());
                sb.append("(");
                sb.append(stackTraceElement.getFileName());
                sb.append(":");
                sb.append(stackTraceElement.getLineNumber());
                sb.append(")\n");
            }
        }
        return sb.toString();
    }
}
