/*
 * Decides whether an app may record audio by combining two checks: the package grant through
 * ContextCompat and the AppOps mode for the app's own package. hasPermission needs both to pass.
 * checkRecordAudio first adds an early refusal for some devices, and when access is granted it
 * clears the record-permission-denied flag in AssistantSettings. The static helpers turn a
 * permission name into the AppOps op identifier that each checkOp variant needs.
 */
package app.assistant;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.map.sdk.assistant.business.VoiceManager;
import com.peltelin.driver.util.ServiceUtils;

import p30.AppInfoUtil;
import app.fullscreen.RomUtils;
import logging.AppLogger;
import settings.AssistantSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionChecker {

    public static final String TAG = "drabetra";
    /**
     * May be null. checkPackagePermission then throws inside its try block and reports false.
     */
    public final Context context;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    public static String toAppOpsField(String permission) {
        String field = null;
        // Only RECORD_AUDIO is mapped. Any other permission leaves field null and causes the
        // exception below, and a null permission throws NullPointerException from the string
        // switch.
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                field = "OP_RECORD_AUDIO";
                break;
        }
        if (TextUtils.isEmpty(field)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps field name. " + permission);
        }
        return field;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @NonNull
    public static String toAppOpsString(String permission) {
        String string = null;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                string = AppOpsManager.OPSTR_RECORD_AUDIO;
                break;
        }

        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps string. " + permission);
        }
        return string;
    }

    /**
     * Asks AppOps for the op's mode for the calling uid and package. Any exception, including the
     * IllegalArgumentException for an unmapped permission, is logged and gives 0, which equals
     * AppOpsManager.MODE_ALLOWED.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int checkOpsApi23(AppOpsManager appOpsManager, String permission, String packageName) {
        try {
            return appOpsManager.checkOp(toAppOpsString(permission), android.os.Binder.getCallingUid(), packageName);
        } catch (Exception ex) {
            AppLogger.getLogger().log(TAG, "Failed to checkOpsPermission for targetApi 23. " + ex.getMessage());
            return 0;
        }
    }

    /**
     * Makes the same check through reflection. It reads the op's int constant from the named
     * hidden field, then calls the hidden checkOp(int, int, String) overload. A failure here also
     * returns 0.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int checkOpsApi19(AppOpsManager appOpsManager, String permission, String packageName) {
        try {
            Field opValue = AppOpsManager.class.getDeclaredField(toAppOpsField(permission));
            opValue.setAccessible(true);
            int value = (int) opValue.get(appOpsManager);
            Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            checkOp.setAccessible(true);
            return (int) checkOp.invoke(appOpsManager, value, android.os.Binder.getCallingUid(), packageName);
        } catch (Exception ex) {
            AppLogger.getLogger().log(TAG, "Failed to checkOpsPermission for targetApi 19. " + ex.getMessage());
            return 0;
        }
    }

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Short-circuits, so the AppOps check runs only after the package grant has passed.
     */
    public boolean hasPermission(String permission) {
        return checkPackagePermission(permission) && checkRuntimePermission(permission);
    }

    public final boolean checkRuntimePermission(String permission) {
        AppOpsManager opsManager = (AppOpsManager) ServiceUtils.getSystemService(this.context, Context.APP_OPS_SERVICE);
        if (opsManager == null) {
            AppLogger.getLogger().log(TAG, "checkRuntimePermission canceled.");
            // With no AppOps service, the op check is skipped and counts as passed, so the package
            // grant is the only check left.
            return true;
        }
        // Only mode 0 (MODE_ALLOWED) passes, and ignored, errored or default modes fail. An
        // exception inside checkOpsApi23 also returns 0, so it passes too.
        return checkOpsApi23(opsManager, permission, AppInfoUtil.getPackageName(this.context)) == 0;
    }

    public boolean checkRecordAudio() {
        // On oppo or vivo below API 26, if VoiceManager is already recording, this returns false
        // without checking permissions at all.
        if ((RomUtils.getManufacturer().equals("oppo") || RomUtils.getManufacturer().equals("vivo")) && Build.VERSION.SDK_INT < 26 && VoiceManager.getInstance().isRecording()) {
            return false;
        }
        boolean containRec = hasPermission(Manifest.permission.RECORD_AUDIO);
        // Only a granted result changes the stored flag. A denial leaves the flag as it was.
        if (containRec && this.context != null) {
            AssistantSettings.getInstance(this.context).setRecordPermissionDenied(false);
        }
        return containRec;
    }

    public final boolean checkPackagePermission(String permission) {
        // Starts as false, so any exception, such as one from a null context, reports the
        // permission as not granted.
        boolean isOk = false;
        try {
            isOk = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ex) {
            AppLogger.getLogger().log(TAG, "Failed to check pkgPermis. " + ex.getMessage());
        }
        return isOk;
    }
}
