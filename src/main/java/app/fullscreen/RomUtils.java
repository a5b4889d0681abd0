/*
 * Reads Android system properties by reflection on android.os.SystemProperties to tell EMUI and
 * MIUI builds apart, match EMUI version strings, and read the integer notch property CutoutUtils
 * uses. Results are cached lazily in public static fields.
 */
package app.fullscreen;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ROM and manufacturer detection helpers
 */
public class RomUtils {

    public static final String HUAWEI = "huawei";

    public static final String XIAOMI = "xiaomi";

    public static final String OPPO = "oppo";

    public static final String SMARTISAN = "smartisan";

    public static final String MEIZU = "meizu";

    public static final String SAMSUNG = "samsung";

    public static final String VIVO = "vivo";

    public static final String BRAND_360 = "360";

    public static final String UNKNOWN = "unknown";

    /**
     * Each cache is null until first read; getSystemProperty returns an empty string on failure,
     * so after one call the field stays non-null and is not read again, even when empty.
     */
    public static String emuiVersionName;
    public static String miuiVersionName;
    public static String emuiProp;

    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    /**
     * An empty value counts as unset, so a device reporting no manufacturer rereads
     * Build.MANUFACTURER on every call.
     */
    public static String manufacturer;

    public static boolean isEmui() {
        if (emuiProp == null) {
            emuiProp = getSystemProperty(KEY_EMUI_VERSION);
        }
        return !TextUtils.isEmpty(emuiProp);
    }

    public static boolean isMiui() {
        if (miuiVersionName == null) {
            miuiVersionName = getSystemProperty(KEY_MIUI_VERSION_NAME);
        }
        return !TextUtils.isEmpty(miuiVersionName);
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            return (String) method.invoke(null, key);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; isEmui and isMiui treat this empty string as absent.
        return "";
    }

    public static String getEmuiVersion() {
        if (emuiVersionName == null) {
            // On EMUI this reads the same key a second time into emuiVersionName; otherwise the
            // cached version is the empty string.
            emuiVersionName = isEmui() ? getSystemProperty(KEY_EMUI_VERSION) : "";
        }
        return emuiVersionName;
    }

    public static boolean isEmui3_0() {
        return getEmuiVersion().contains("EmotionUI_3.0");
    }

    public static boolean isEmui3_1() {
        String emuiVersion = getEmuiVersion();
        // For example "EmotionUI_3.1.2" matches, but "EmotionUI_3.2" does not.
        return "EmotionUI 3".equals(emuiVersion) || emuiVersion.contains("EmotionUI_3.1");
    }

    public static boolean isEmui3() {
        return isEmui3_0() || isEmui3_1();
    }

    public static String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "";
            } else {
                // For example "HUAWEI" becomes "huawei", equal to the HUAWEI constant.
                manufacturer = manufacturer.toLowerCase();
            }
        }
        return manufacturer;
    }

    /**
     * Reads the integer property named by key. Only a value of exactly 1 counts as a notch, and any
     * failure gives false.
     */
    public static boolean isMiuiNotch(String key) {
        boolean ret = false;
        try {
            final Class<?> clz = Class.forName("android.os.SystemProperties");
            final Method get = clz.getDeclaredMethod("getInt", new Class<?>[] {String.class, int.class});
            if(get != null) {
                // An unset key yields the default 0 and so false; the class passed as receiver is
                // ignored because getInt is static.
                ret = (1 ==(Integer)get.invoke(clz, key, 0));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
