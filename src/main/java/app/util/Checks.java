/*
 * Returns the reference unchanged when it is non-null, so the check can sit inline in an
 * assignment. Otherwise it throws a RuntimeException with the given message.
 */
package app.util;

public class Checks {
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new RuntimeException(errorMessage);
        }
        return reference;
    }
}
