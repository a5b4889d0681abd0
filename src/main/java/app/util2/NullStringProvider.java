/*
 * Supplies a no-argument getter whose result is always null.
 */
package app.util2;

public class NullStringProvider {

    public String getValue() {
        return null;
    }
}
