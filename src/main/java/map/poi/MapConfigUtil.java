package map.poi;

import app.map.ApolloMapConfig;

/** Zoom levels of the POI pages, by their ApolloMapConfig key. */
public class MapConfigUtil {

    /** The normal levels (plain or widget) by key; any other key gives the minimum level. */
    public static float getMapLevel(String key) {
        // equals is called on the constant, so a null key falls through to the minimum level.
        if (ApolloMapConfig.NORMAL_MAPLEVEL_KEY.equals(key)) {
            return ApolloMapConfig.getNormalLevel(false, true);
        }
        if (ApolloMapConfig.NORMAL_MAPLEVEL_WIDGET_KEY.equals(key)) {
            return ApolloMapConfig.getNormalLevel(true, false);
        }
        return ApolloMapConfig.getKfMinLevel();
    }
}
