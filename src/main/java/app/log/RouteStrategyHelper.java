/*
 * Maps route-preference options to string keys and route types to voice wake scenes. An option
 * counts only when its code is 8 and its offset is 1 to 4. Offsets 1, 2, 3 and 4 map to the
 * faster, avoid-jam, charge and avoid-event keys.
 */
package app.log;

import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.navi.outer.navigation.DynamicRouteListener;

import app.navigation.RouteOption;

public class RouteStrategyHelper {

    public static final String FASTER_KEY = "faster";
    public static final String AVOID_JAM_KEY = "avoidjam";
    public static final String CHARGE_KEY = "charge";
    public static final String AVOID_EVENT_KEY = "avoidevent";

    public static String toKeyString(RouteOption ops) {
        if (!isValidOption(ops)) {
            return null;
        }
        if (ops.offset == 1) {
            return FASTER_KEY;
        } else if (ops.offset == 2) {
            return AVOID_JAM_KEY;
        } else if (ops.offset == 3) {
            return CHARGE_KEY;
        } else if (ops.offset == 4) {
            return AVOID_EVENT_KEY;
        } else {
            return null;
        }
    }

    /**
     * Types 0, 2 and 4 all give the avoid-jam scene and 1 gives the fast-route scene. Any other
     * value, 3 included, gives null.
     */
    public static WakeScene toWakeScene(int routeType) {

        if (routeType == 2) {
            return WakeScene.AVOID_JAM;
        } else if (routeType == 1) {
            return WakeScene.FAST_ROUTE;
        } else if (routeType == 0) {
            return WakeScene.AVOID_JAM;
        } else if (routeType == 4) {
            return WakeScene.AVOID_JAM;
        }

        return null;
    }

    public static boolean isValidOption(RouteOption ops) {
        if (ops == null) {
            return false;
        }

        if (ops.code != 8) {
            return false;
        }

        if (ops.offset == 1 || ops.offset == 2 || ops.offset == 3 || ops.offset == 4) {
            return true;
        }

        return false;
    }

    /**
     * Unlike toKeyString, this does no validation, so any offset other than 1, 2 or 4, such as 0
     * or 7, yields the charge key.
     */
    public static String keyForOffset(int offset) {
        if (offset == 2) {
            return AVOID_JAM_KEY;
        } else if (offset == 1) {
            return FASTER_KEY;
        } else if (offset == 4) {
            return AVOID_EVENT_KEY;
        }
        return CHARGE_KEY;
    }

    /**
     * Returns 0 only for a non-null param flagged inconsistent, and a null param counts as
     * consistent.
     */
    public static int consistencyFlag(DynamicRouteListener.TextParam param) {
        if (param == null) {
            return 1;
        }
        return param.isInconsistentScence ? 0 : 1;
    }
}
