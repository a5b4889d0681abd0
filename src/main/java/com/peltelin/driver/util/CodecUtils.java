package com.peltelin.driver.util;

import java.nio.charset.StandardCharsets;

/** Byte and text conversions. */
public final class CodecUtils {

    private CodecUtils() {
    }

    /**
     * Maps each byte to the char of the same value (0-255), so a text of such chars turns back
     * into the same bytes.
     */
    public static String bytesToString(byte[] bytes) {
        // A null input gives null. For example, bytes {0x41, 0xFF} give "Aÿ", and encoding that
        // text as ISO-8859-1 gives the same two bytes back.
        return bytes == null ? null : new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
