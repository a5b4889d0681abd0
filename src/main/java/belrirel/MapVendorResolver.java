/*
 * Chooses which map vendor an app process uses and answers a few map feature questions. It reads
 * the current process name through AppUtils and remote switches through Apollo toggles.
 * resolveVendor matches the process name against the package constants below. Some branches return
 * a fixed vendor, some let a toggle decide, and the rest fall back to the caller's requested
 * vendor. The other methods are independent checks that share no state, and every member is
 * static, so callers need no instance and no particular call order.
 */
package belrirel;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import com.didi.sdk.foundation.tools.AppUtils;

public class MapVendorResolver {
    /**
     * Process names compared with the current process, and string keys passed to Apollo toggles
     * and experiment parameters.
     */
    public static final String DIDI = "didi";
    public static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    public static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    public static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    public static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    public static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String TENCENT = "tencent";
    public static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    public static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    public static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    public static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    public static final String PASSENGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    public static final String APP99_PAX_PACKAGE = "com.app99.pax";
    public static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    public static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    public static final String DIDI_GLOBAL_NAME = "didiglobal";
    public static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    public static final String MAP_TYPE_KEY = "map_type";
    public static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    public static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    public static final String SOFA_DRIVER_DIDI_MAP_TOGGLE = "sofa_driver_didi_map";
    public static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    public static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    public static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    public static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    public static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    public static final String NAVI_FEATURE = "NAVI_FEATURE";


    /**
     * Reports support unconditionally; no check of any kind is made.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * 根据当前进程名决定使用的地图厂商
     */
    public static MapVendor resolveVendor(MapVendor vendorType, Context context) {
        // Stays empty when no context or application context is given. An empty name matches no
        // branch below, so the result is then the fallback at the end of the method.
        String processName = "";
        if (context != null && context.getApplicationContext() != null) {
            processName = AppUtils.getProcessName(context.getApplicationContext());
        }

        // The passenger process keeps GOOGLE only when the caller asks for it; any other request,
        // null included, yields DIDI.
        if (processName.equals(PASSENGER_PACKAGE)) {
            if (vendorType == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendorType == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if(processName.equals(GSUI_PACKAGE)) {
            // Here the requested vendor is ignored: the toggle alone picks TENCENT when allowed,
            // and DIDI otherwise.
            if(Apollo.getToggle(MapVendorResolver.NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_PACKAGE.equals(processName)) {
            // When this toggle is off there is no return here, so control skips every later branch
            // and reaches the fallback, giving vendorType, or DIDI when vendorType is null.
            if (Apollo.getToggle(SOFA_DRIVER_DIDI_MAP_TOGGLE).allow()) {
                return MapVendor.DIDI;
            }
        }
        else if (APP99_PAX_PACKAGE.equals(processName)) {
            // From here on, each matched process gets a fixed vendor regardless of vendorType.
            return MapVendor.GOOGLE;

        } else if (APP99_DRIVER_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (GSUI_TW_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (DEMO_PACKAGE.equals(processName)) {
            return MapVendor.DIDI;

        } else if (GSUI_JP_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (GSUI_HK_PACKAGE.equals(processName)) {
            return MapVendor.DIDI;

        } else if (DEMO_PACKAGE.equals(processName)) {
            return MapVendor.DIDI;

        } else if (DEMO_TW_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (DEMO_JP_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (DEMO_HK_PACKAGE.equals(processName)) {
            return MapVendor.DIDI;

        } else if (DRIVER_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (DEMO_GLOBAL_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (DRIVER_AU_PACKAGE.equals(processName)) {
            return MapVendor.GOOGLE;

        } else if (processName.indexOf(DIDI_GLOBAL_NAME) > 0) {
            return MapVendor.GOOGLE;

        } else if (SHARETRACK_PACKAGE.equals(processName)) {
            return MapVendor.DIDI;

        }
        // Unmatched processes get the caller's choice, with DIDI when none was given.
        return vendorType == null ? MapVendor.DIDI : vendorType;

    }

    /**
     * Hawaii 是否展示google world tile
     */
    public static boolean isGoogleTileEnabled(Context context) {
        // Without a context or application context the process name can't be read, so the tile
        // stays off.
        if (context == null) {
            return false;
        } else if (context.getApplicationContext() == null) {
            return false;
        } else {
            String processName = AppUtils.getProcessName(context.getApplicationContext());
            // Only the passenger process consults HAWAII_GOOGLE_TILE_TOGGLE; every other process
            // gets false without a toggle lookup.
            return processName.equals(PASSENGER_PACKAGE) ?  Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow() : false;
        }
    }


    /**
     * HWI Navi Special Feature
     */
    public static String getNaviFeature() {
        IToggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        // The NAVI_FEATURE experiment parameter is read only while the toggle is allowed, with the
        // empty string passed as its default; when the toggle is off, the empty string is returned
        // directly.
        if(toggle.allow()) {
            return toggle.getExperiment().getParam(NAVI_FEATURE, "");
        }
        return "";
    }

    /**
     * 是否支持地图类型的toggle
     */
    public static boolean isMapTypeEnabled() {
        // Returns the toggle's allow() result as is.
        if(Apollo.getToggle(MAP_TYPE_TOGGLE).allow()) {
            return true;
        }
        return false;
    }
}
