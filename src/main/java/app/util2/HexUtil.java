/*
 * Turns text written as digit pairs into bytes, where each digit's value is its position in
 * HEX_CHARS rather than its usual hex value. hexToBytes looks up both characters of each pair
 * through indexOfHexDigit, and decodeHexString reverses the resulting bytes before building a
 * String.
 */
package app.util2;

public class HexUtil {

    /**
     * Position is the nibble value, so 'A' gives 0 and '0' gives 6.
     */
    public static char[] HEX_CHARS = "ABCDEF0123456789".toCharArray();

    public static byte[] hexToBytes(String hexString) {
        byte[] hexBytes = hexString.getBytes();
        int length = hexBytes.length;
        byte[] bytes = new byte[length / 2];
        // Reads two characters per output byte, so the input needs an even length; "A0" gives (0
        // << 4) | 6 = 6.
        for (int i = 0; i < length; i += 2) {
            byte highByte = hexBytes[i];
            byte lowByte = hexBytes[i + 1];
            int highIndex = indexOfHexDigit(highByte);
            int lowIndex = indexOfHexDigit(lowByte);
            bytes[i / 2] = (byte) ((highIndex & 0xF) << 4 | (lowIndex & 0xF));
        }
        return bytes;
    }

    public static int indexOfHexDigit(byte digitByte) {
        for (int i = 0; i < HEX_CHARS.length; i++) {
            if (digitByte == HEX_CHARS[i]) {
                return i;
            }
        }
        // A byte not found in the table counts as digit 0, the same as 'A'.
        return 0;
    }

    // Decodes with the custom digit table, then reverses the byte order.
    public static String decodeHexString(String hexString) {
        if (hexString == null) {
            return null;
        }
        byte[] bytes = hexToBytes(hexString);
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        // Bytes become characters through the platform default charset, matching getBytes in
        // hexToBytes.
        return new String(reversed);
    }
}
