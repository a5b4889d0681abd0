package app.log;

/**
 * Comparison of coordinates and other doubles within a small tolerance.
 */
public final class DoubleUtils {
    public static final double EPSILON = 1.0E-7D;

    private DoubleUtils() {
    }

    public static boolean isEqual(double a, double b) {
        // Strict: a difference of exactly 1e-7 is not equal. NaN never equals anything.
        return Math.abs(a - b) < EPSILON;
    }
}
