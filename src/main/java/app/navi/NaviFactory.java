package app.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.internal.navi.NaviEngine;

/**
 * Makes the turn-by-turn engine for a map. Every vendor uses the one engine the build holds, so
 * the result is never null.
 */
public class NaviFactory {
    public static NaviEngine createNavi(Context context, Map map) {
        // A new engine on each call; nothing is cached here.
        return new NaviEngine(context, map);
    }

    /** The engine for a one-off search, made from the caller's context. */
    public static NaviEngine createNaviFromContext(Context context, Map map) {
        return createNavi(context, map);
    }
}
