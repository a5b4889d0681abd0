package app.config;

/**
 * Navigation switches that NavigationGlobal reads and sets.
 */
public class NavConfig {
    /**
     * Plain statics with no synchronization; they are false and 0 until set.
     */
    public static boolean navEnabled;
    public static int navVersion;
}
