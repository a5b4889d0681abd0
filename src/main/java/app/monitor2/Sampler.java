/*
 * Turns a rate in thousandths into a yes/no draw: 1000 or more always passes, 0 or less never
 * does, and 250 passes about 25% of the time.
 */
package app.monitor2;

import java.util.Random;

public class Sampler {
    public static final Random random = new Random();

    public static boolean isSampled(int sampleConf) {
        if (1000 <= sampleConf) {
            return true;
        }

        if (0 >= sampleConf) {
            return false;
        }

        int n = random.nextInt(1000);
        if (n < sampleConf) {
            return true;
        }

        return false;
    }
}
