/*
 * Picks service hosts from one shared, lazily created instance whose debug flag starts true; the
 * static enable and disable methods flip that flag, and every host and URL getter reads it on each
 * call.
 */
package app.map3;

public class ServerConfig {

    public static final String COMMON_HOST = "https://common.platform-one.example";
    public static final String API_HOST = "https://api.platform-two.example";
    public static final String POI_HOST_RELEASE = "https://map-poi.platform-one.example";
    public static final String POI_HOST_DEBUG = "https://poi-map.platform-two.example";

    public boolean debug = true;
    public static ServerConfig instance;

    public static void disableDebug() {
        getInstance().debug = false;
    }

    public static void enableDebug() {
        getInstance().debug = true;
    }

    public static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Debug selects API_HOST, otherwise COMMON_HOST.
     */
    public String getApiHost() {
        return debug ? API_HOST : COMMON_HOST;
    }

    public String getPoiHost() {
        return debug ? POI_HOST_DEBUG : POI_HOST_RELEASE;
    }

    /**
     * With debug off this yields POI_HOST_RELEASE followed by /reversegeo; with it on,
     * POI_HOST_DEBUG is used.
     */
    public String getReverseGeoUrl() {
        return getPoiHost() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiHost() + "/textsearch";
    }

    public String getRecommendUrl() {
        return getPoiHost() + "/recommend";
    }
}
