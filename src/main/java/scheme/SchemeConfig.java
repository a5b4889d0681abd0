/*
 * Each call reads app.core.SchemeConfig.scheme() afresh and returns it unchanged.
 */
package scheme;

/**
 * Another name of app.core.SchemeConfig.
 */
public final class SchemeConfig {

    private SchemeConfig() {
    }

    public static String scheme() {
        return app.core.SchemeConfig.scheme();
    }
}
