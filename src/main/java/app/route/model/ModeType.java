/*
 * Holds a mode code next to the parsed parts of a URL (scheme, host, path, fragment and port) and
 * the full url string.
 */
package app.route.model;

public class ModeType {

    public static final int MODE_HEAT = 1;
    public static final int MODE_H5 = 2;
    public static final int MODE_DEMO = 4;
    public static final int MODE_OTHER = 0;
    public static final int MODE_EXTRA = 8;

    public int mode = 0;
    public String scheme;
    public String host;
    public String path;
    public String fragment;
    public int port;
    public String url;

    /**
     * Only the exact values 1, 2 and 4 get their own names. Zero, MODE_EXTRA (8) or any other
     * value, such as 3, returns "other".
     */
    public String getModeName() {
        switch (this.mode) {
            case 1:
                return "heat";
            case 2:
                return "h5";
            case 4:
                return "demo";
            default:
                return "other";
        }
    }
}
