package fin.pay.helper;

/** String joins for the pay texts; a null part counts as empty. */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * For example, concat(null, "a") gives "a", and two nulls give "".
     */
    public static String concat(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
