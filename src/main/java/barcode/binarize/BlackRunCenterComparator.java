/*
 * Sorts StripeRun entries into ascending order of center position through one shared stateless
 * instance, so that edges can be handled from left to right.
 */
package barcode.binarize;

import java.util.Comparator;

/**
 * Orders black runs by their center.
 */
public final class BlackRunCenterComparator implements Comparator<StripeRun> {

    public static final BlackRunCenterComparator INSTANCE = new BlackRunCenterComparator();

    @Override
    public int compare(StripeRun a, StripeRun b) {
        return Float.compare(a.center, b.center);
    }
}
