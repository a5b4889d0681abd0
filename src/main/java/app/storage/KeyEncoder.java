package app.storage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Turns a readable preference key into the stored (hashed) one. */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    /** The MD5 of the key as 32 lowercase hex digits. */
    public static String encode(String key) {
        try {
            // A null key is hashed as the text "null".
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints bytes unsigned; for example, 0x0a gives
                // "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If hashing fails, the key is stored unhashed.
            return String.valueOf(key);
        }
    }
}
