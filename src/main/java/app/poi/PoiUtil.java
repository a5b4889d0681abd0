package app.poi;

import java.io.IOException;

/**
 * Tells a network failure from other request errors.
 */
public class PoiUtil {
    public static boolean isNetworkError(Exception e) {
        // Any IOException counts, including the HTTP status and parse failures the address
        // presenter wraps. Null gives false.
        return e instanceof IOException;
    }
}
