package app.core;

/**
 * The brand's URI schemes. This build is the HH driver app; "hhmvpdriver" is its scheme, the other
 * supported ones being "hhinternaldriver", "kfhxzdriver" and "kfinternaldriver"
 * (PageJumpService.isSchemeSupported). No passenger scheme is configured.
 */
public final class SchemeConfig {

    public static final String SCHEME_HH = "hhmvpdriver";

    private SchemeConfig() {
    }

    /**
     * The scheme this app's deep links use.
     */
    public static String getScheme() {
        return SCHEME_HH;
    }

    /**
     * The scheme links are built with when none is given.
     */
    public static String getDefaultScheme() {
        // The same value as getScheme(), so links built without a scheme use this app's own.
        return SCHEME_HH;
    }

    /**
     * These aliases all return getScheme(), so changing that method changes them all.
     */
    public static String scheme() {
        return getScheme();
    }

    public static String getDriverScheme() {
        return getScheme();
    }

    /**
     * "" as no passenger app scheme is configured.
     */
    public static String getPassengerScheme() {
        return "";
    }

    /**
     * False: this is the main (HH) brand, not the alternate (KF) one.
     */
    public static boolean isAlternateBrand() {
        return false;
    }
}
