/*
 * Forwards isAlternateBrand to app.core.SchemeConfig from the config package; it keeps no state.
 */
package config;

/**
 * Another name of app.core.SchemeConfig.
 */
public final class SchemeConfig {

    private SchemeConfig() {
    }

    public static boolean isAlternateBrand() {
        return app.core.SchemeConfig.isAlternateBrand();
    }
}
