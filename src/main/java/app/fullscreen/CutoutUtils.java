/*
 * Detects a display cutout by several device-specific routes and, for Huawei and Xiaomi, can also
 * flag the window to lay out into it. Vendor classes, hidden Window methods and system properties
 * are reached by reflection, so a missing class or method is mostly caught and reported as false.
 * Xiaomi detection checks a global setting, then RomUtils.isMiuiNotch. hasDisplayCutout reads a
 * framework string resource once and caches the answer in cutoutState.
 */
package app.fullscreen;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import cutout.CutoutPhoneChecker;

/**
 * 刘海屏工具
 */
public class CutoutUtils {

    /**
     * 华为刘海屏 addHwFlags 标志
     */
    public final static int FLAG_HW_NOTCH = 0x00010000;
    public static final String UNDER_P_CUTOUT_KEY = "lcyUnderPCutout";

    public static final int FLAG_EXTRA_32 = 0x00000020;

    public static final int FLAG_EXTRA_256 = 0x00000100;

    public static final int FLAG_EXTRA_512 = 0x00000200;

    public static final int FLAG_EXTRA_1024 = 0x00000400;

    public static final int FLAG_EXTRA_8 = 0x00000008;


    /**
     * 0:no
     * 1:has
     */
    public static int cutoutState = -1;

    /**
     * 使用华为的刘海屏模式
     */
    public static boolean useHuaweiCutout(Window window) {
        if (window == null) {
            return false;
        }
        try {
            // On a build without this class, Class.forName throws and the catch returns false, as
            // it does if the constructor or addHwFlags is absent.
            Class<?> cl = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> ctor = cl.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper adds the flag to the window's attributes, which are then set back on the
            // window so that it takes effect.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Object layoutParamsExObj = ctor.newInstance(layoutParams);
            Method method = cl.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_HW_NOTCH);
            window.setAttributes(layoutParams);
            return true;
        } catch (Exception e) {
            logDebug("useHuaweiHasCutout Exception e = " + e.getMessage());
        }
        return false;
    }

    /**
     * 处理华为刘海屏
     * 如果检查有刘海屏，调用useHuaweiCutout()方法，设置全屏模式
     */
    public static boolean hasHuaweiCutout(Context context, Window window, boolean applyCutout) {
        try {
            // A null context makes this line throw; the exception is caught below and the method
            // returns false.
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // 获取是否有刘海屏
            Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            boolean ret = (boolean) hasNotchInScreen.invoke(HwNotchSizeUtil);
            // 如果有刘海屏
            if (ret) {
                logDebug("UnderPCutoutUtils hasHuaweiHasCutout true");
                // With applyCutout true the result is whether the flag was applied, so a notched
                // device with a null window gives false.
                if (applyCutout) {
                    boolean useHuaweiHasCutout = useHuaweiCutout(window);
                    logDebug("UnderPCutoutUtils useHuaweiHasCutout :" + useHuaweiHasCutout);
                    return useHuaweiHasCutout;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasXiaomiCutout(Context context, Window window, boolean applyCutout) {
        if (context == null) {
            return false;
        }
        //如果设置了不使用刘海屏模式，则不宜添加
        int forceBlack = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
        if (forceBlack == 1) {
            // 已设置
            logDebug("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
            return false;
        }
        boolean miHasCutout = RomUtils.isMiuiNotch("ro.miui.notch");
        if (miHasCutout) {
            logDebug("UnderPCutoutUtils hasXiaomiHasCutout true");
            if (applyCutout) {
                // 如果需要设置刘海屏模式
                try {
                    Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
                    // The mask is 0x400 | 0x100 | 0x200 = 0x700; if this call fails the error is
                    // printed and useXiaomiCutout still runs, so the return value reflects only
                    // that second call.
                    addExtraFlags.invoke(window, FLAG_EXTRA_1024 | FLAG_EXTRA_256 | FLAG_EXTRA_512);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean bRt = useXiaomiCutout(window);
                logDebug("UnderPCutoutUtils useXiaomiHasCutout :" + bRt);
                return bRt;
            }
            //有刘海屏，但是还未设置
            return true;
        }
        return false;
    }

    /**
     * The body is empty, so calls produce no output, though callers still build the message
     * string.
     */
    public static void logDebug(String printContent) {
        // 不输出日志
    }

    /**
     * 使用小米刘海屏适配方案
     */
    public static boolean useXiaomiCutout(Window window) {
        if (window == null) {
            return false;
        }
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(window, FLAG_EXTRA_256 | FLAG_EXTRA_512);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否oppo刘海屏
     * 系统属性：
     * ro.oppo.screen.heteromorphism
     */
    public static boolean hasOppoCutout(Context context) {
        if (context == null) {
            return false;
        }
        // The answer rests only on this package-manager feature; the property read below feeds
        // just the log call, which discards it.
        boolean ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (ret) {
            logDebug("getOppoHasCutout heteromorphism = " + RomUtils.getSystemProperty("ro.oppo.screen.heteromorphism"));
            //有刘海屏
            return true;
        }
        return false;
    }

    /**
     * android p 的刘海屏，谷歌内定的方法
     */
    public static boolean hasDisplayCutout(Context context) {
        boolean hashDisplayCutout = false;
        if (context == null) {
            return hashDisplayCutout;
        }

        // -1 means not yet computed; once 0 or 1 is stored the resource is never read again, so
        // later calls return the first answer.
        if (cutoutState == -1) {
            try {
                Resources res = context.getResources();
                int resourceId = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                // An identifier of 0 means no such resource, giving a null spec and so no cutout;
                // a resource holding an empty string likewise stores 0.
                String spec = resourceId > 0 ? res.getString(resourceId) : null;
                hashDisplayCutout = !(spec == null || TextUtils.isEmpty(spec));
            } catch (Throwable e) {
                hashDisplayCutout = false;
            }

            cutoutState = hashDisplayCutout ? 1 : 0;
        }

        if (cutoutState >= 1) {
            hashDisplayCutout = true;
        } else {
            hashDisplayCutout = false;
        }


        return hashDisplayCutout;
    }

    /**
     * 通过 android.util.FtFeature 判断刘海屏
     */
    public static boolean hasFtCutout(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> clazz = classLoader.loadClass("android.util.FtFeature");

            Method method = clazz.getMethod("isFeatureSupport", int.class);
            // The model check runs only when the feature query returns false; if FtFeature or
            // isFeatureSupport is missing, the catch returns false without consulting
            // CutoutPhoneChecker.
            return (boolean) method.invoke(clazz, FLAG_EXTRA_32)
                    || CutoutPhoneChecker.isSpecialCutoutModel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
