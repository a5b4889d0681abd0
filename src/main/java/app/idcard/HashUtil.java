package app.idcard;

import com.peltelin.driver.util.HashUtils;

/** Another name of HashUtils' MD5 text. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String md5Hex(String value) {
        // Only renames the call; HashUtils.hash does all the work.
        return HashUtils.hash(value);
    }
}
