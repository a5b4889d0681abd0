/*
 * Provides a no-argument getter that returns null on every call.
 */
package app.util2;

public class EmptyStringProvider {

    public String getValue() {
        return null;
    }
}
