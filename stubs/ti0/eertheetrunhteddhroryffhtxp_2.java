// Stand-in for the Kotlin standard library's coerceAtLeast under its obfuscated names: the larger of the lower bound and the value.
package ti0;

public final class eertheetrunhteddhroryffhtxp_2 {
    private eertheetrunhteddhroryffhtxp_2() {
    }

    public static int eertheetrunhteddhroryffhtxp(int lowerBound, int value) {
        return Math.max(lowerBound, value);
    }

    public static double eertheetrunhteddhroryfghlhregx(double lowerBound, double value) {
        return Math.max(lowerBound, value);
    }
}
