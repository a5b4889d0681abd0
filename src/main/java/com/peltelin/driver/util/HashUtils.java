package com.peltelin.driver.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** One-way hashes of texts for reports, so raw values (phone, signature) are not sent. */
public final class HashUtils {

    private HashUtils() {
    }

    /** MD5 of the UTF-8 text as 32 lower-case hex digits; null stays null. */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            // UTF-8 is fixed, so the same text gives the same hash on every device whatever its
            // default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte, high nibble first. The & 0xF drops sign extension, so
                // byte -1 (0xFF) gives "ff" and byte 10 gives "0a".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
