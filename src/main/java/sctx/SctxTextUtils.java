/*
 * Treats null and zero-length text as empty; a lone space is not.
 */
package sctx;

public class SctxTextUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
