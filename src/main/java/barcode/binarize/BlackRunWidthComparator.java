/*
 * Sorts StripeRun entries widest first by subtracting their widths, and is shared as one stateless
 * instance.
 */
package barcode.binarize;

import java.util.Comparator;

public final class BlackRunWidthComparator implements Comparator<StripeRun> {

    public static final BlackRunWidthComparator INSTANCE = new BlackRunWidthComparator();

    @Override
    public int compare(StripeRun a, StripeRun b) {
        return b.width - a.width;
    }
}
