/*
 * Uses android.util.Base64 with NO_WRAP, so an encoded value stays on one line.
 */
package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Reversible encoding of stored values: UTF-8 text as Base64; null stays null. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
