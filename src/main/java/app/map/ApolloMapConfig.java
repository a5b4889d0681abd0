/*
 * Reads remote toggles and experiment parameters through the Apollo SDK to choose map zoom levels,
 * a drag adsorb rate and several on/off switches. When a toggle is off or a parameter is absent,
 * the fixed defaults declared here are used. Every getter queries Apollo on each call and the
 * class keeps no state of its own. Several getters share one toggle and differ only in the
 * parameter they read, so changing a key constant affects all of them.
 */
package app.map;

import app.log.MapRouterLog;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloMapConfig {
    public static final String KF_HOMEPAGE_BESTVIEW_AB_KEY = "kf_homepage_bestview_maplevel_AB";
    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    public static final String MIN_MAPLEVEL_WIDGET_KEY = "min_maplevel_widget";
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";
    public static final String NORMAL_MAPLEVEL_WIDGET_KEY = "normal_maplevel_widget";
    public static final String HOMEPAGE_BESTVIEW_KEY = "map_homepage_bestview_maplevel_android";
    public static final String CONFIRM_START_BESTVIEW_KEY = "map_confirmstart_bestview_maplevel_android";
    public static final String BUG_FIX_RESET_CONTROL_KEY = "map_bug_fix_reset_control";
    public static final String REMOVE_FENCE_BEFORE_REQUEST_KEY = "remove_fence_before_request";
    public static final String ROAM_FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";
    public static final String DISABLE_FIX_MOVE_MAP_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";
    public static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";

    public static final float DEFAULT_MIN_LEVEL = 14.0F;
    public static final float DEFAULT_NORMAL_LEVEL = 17.0F;
    public static final float DEFAULT_BESTVIEW_LEVEL = 18.0F;
    public static final float ADSORB_RATE_DEFAULT = 0.05F;

    // Log 工具TAG
    public static final String TAG = "eertheetrunhteddhroryfcqeqipo";

    /**
     * Only the toggle's allow state is read, with no experiment parameter involved.
     */
    public static boolean isDistanceAdsorbAfterPoiEnabled() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Reads the remove_fence_before_request parameter from the reset-control toggle's experiment
     * without calling allow(). It is true only when that parameter equals exactly 1, and an absent
     * parameter falls back to 0, which gives false.
     */
    public static boolean isBugFixResetControlEnabled() {
        return Apollo.getToggle(BUG_FIX_RESET_CONTROL_KEY).getExperiment().getParam(REMOVE_FENCE_BEFORE_REQUEST_KEY, 0) == 1;
    }

    public static float getKfMinLevel() {
        IToggle toggle = Apollo.getToggle(KF_HOMEPAGE_BESTVIEW_AB_KEY);
        return toggle.allow() ? toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL) : DEFAULT_MIN_LEVEL;
    }

    /**
     * Example: scene "homepage" with the flag true and the toggle on reads min_maplevel_widget.
     * With the toggle off the result is 14.
     */
    public static float getMinLevelForScene(String scene, boolean homePageAtMostZoomLevelIsNewCombination) {
        // Calling equals on the literal keeps a null scene from throwing; null and unknown scenes
        // reach the final default of 14.
        if ("homepage".equals(scene)) {
            IToggle toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_KEY);
            return toggle.allow() ? toggle.getExperiment().getParam(homePageAtMostZoomLevelIsNewCombination ? MIN_MAPLEVEL_WIDGET_KEY : MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL) : DEFAULT_MIN_LEVEL;
        }
        if ("pickupconfirm".equals(scene)) {
            IToggle toggle = Apollo.getToggle(CONFIRM_START_BESTVIEW_KEY);
            return toggle.allow() ? toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL) : DEFAULT_MIN_LEVEL;
        }
        return DEFAULT_MIN_LEVEL;
    }

    public static boolean isRoamFoldStrategyEnabled() {
        return Apollo.getToggle(ROAM_FOLD_STRATEGY_KEY).allow();
    }

    public static boolean isDisableFixMoveMapEnabled() {
        return Apollo.getToggle(DISABLE_FIX_MOVE_MAP_KEY).allow();
    }

    /**
     * Uses the same toggle as isBugFixResetControlEnabled but reads remove_rego_replace, with the
     * same rule that only 1 means true.
     */
    public static boolean isRemoveRegoReplaceEnabled() {
        return Apollo.getToggle(BUG_FIX_RESET_CONTROL_KEY).getExperiment().getParam(REMOVE_REGO_REPLACE_KEY, 0) == 1;
    }

    /**
     * fetchDefault takes priority over widgetVariant and always reads normal_maplevel.
     * widgetVariant only matters when fetchDefault is false, and neither flag matters when the
     * toggle is off, which returns 17.
     */
    public static float getNormalLevel(boolean widgetVariant, boolean fetchDefault) {
        IToggle toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_KEY);
        if (toggle.allow()) {
            if (fetchDefault) {
                return toggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_NORMAL_LEVEL);
            }
            return toggle.getExperiment().getParam(widgetVariant ? NORMAL_MAPLEVEL_WIDGET_KEY : NORMAL_MAPLEVEL_KEY, DEFAULT_NORMAL_LEVEL);
        }
        return DEFAULT_NORMAL_LEVEL;
    }

    /**
     * Reads the same normal_maplevel parameter name as getNormalLevel, but under the confirm-start
     * toggle, and falls back to 18 rather than 17.
     */
    public static float getConfirmStartLevel() {
        IToggle toggle = Apollo.getToggle(CONFIRM_START_BESTVIEW_KEY);
        return toggle.allow() ? toggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_BESTVIEW_LEVEL) : DEFAULT_BESTVIEW_LEVEL;
    }

    /**
     * Drag count 0 reads max_range, 1 reads middle_range, and 2 or more reads min_range. A
     * negative count or a disabled toggle keeps 0.05. The parameters arrive as strings, so a
     * non-numeric value makes Float.parseFloat throw NumberFormatException.
     */
    public static float getDragAdsorbRate(int mapdragTimes) {
        float nearestRate = ADSORB_RATE_DEFAULT;
        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");

        if (toggle.allow()) {
            if (mapdragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
            }
        }
        // allow() is queried again for this log line rather than reusing the earlier result.
        MapRouterLog.warn(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }
}
