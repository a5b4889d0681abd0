package host;

/**
 * Turns a query hint into the text the voice view shows.
 */
public final class QueryTextFormatter {
    private QueryTextFormatter() {
    }

    /** The hint without surrounding blanks; empty for null. */
    public static CharSequence format(String hint) {
        // Trim removes only leading and trailing characters up to and including the space
        // character.
        return hint == null ? "" : hint.trim();
    }
}
