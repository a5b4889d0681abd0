package barcode.binarize;

import java.util.Comparator;

/**
 * Casting the float difference truncates, so centers less than one apart compare equal.
 */
public final class BlackRunCenterComparator implements Comparator<StripeRun> {

    public static final BlackRunCenterComparator INSTANCE = new BlackRunCenterComparator();

    @Override
    public int compare(StripeRun a, StripeRun b) {
        return (int) (a.center - b.center);
    }
}
