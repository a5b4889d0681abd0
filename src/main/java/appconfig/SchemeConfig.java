/*
 * Forwards both scheme lookups unchanged to app.core.SchemeConfig and keeps no state of its own.
 */
package appconfig;

/**
 * Another name of app.core.SchemeConfig.
 */
public final class SchemeConfig {

    private SchemeConfig() {
    }

    public static String getDriverScheme() {
        return app.core.SchemeConfig.getDriverScheme();
    }

    public static String getPassengerScheme() {
        return app.core.SchemeConfig.getPassengerScheme();
    }
}
