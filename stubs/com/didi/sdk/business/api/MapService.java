// Stand-in for the host SDK's map service. The map and navigation engine is not rebuilt: it keeps the config and logs requests.
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.annotation.Nullable;

/** Takes the map configuration; navigation and map pushes are logged, as no navigation engine runs here. */
public final class MapService {
    private static final MapService INSTANCE = new MapService();

    private volatile MapConfig config;

    private MapService() {
    }

    public static MapService getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    /** The config the app handed to init; the map side asks its driver-info provider through it. */
    public MapConfig getConfig() {
        return config;
    }

    public void startNavigation(@Nullable Activity activity, @Nullable MapServiceProvider.NavInfo navInfo) {
        Logger2.getInstance().info("MapService", "navigation requested; no navigation engine in this build");
    }

    /** The extend value of a home message addressed to the map. */
    public void handleExtendValue(@Nullable String extendValue) {
        Logger2.getInstance().info("MapService", "map message: " + extendValue);
    }
}
