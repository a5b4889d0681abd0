package sctx;

/** Encodes the decimal ids of the trace utilities as lower-case hex. */
public class SctxIdUtils {
    public static String encode(String id) {
        try {
            // "255" becomes "ff"; negative ids give two's complement hex, so "-1" becomes
            // "ffffffffffffffff".
            return Long.toHexString(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // Text that is not numeric, or too large for a long, is returned unchanged.
            return id;
        }
    }
}
