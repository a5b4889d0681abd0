/*
 * Holds one shared Bloom filter whose bit array is loaded from packed bytes and queried by string.
 * getInstance lazily creates the single instance, and load must run before add or mightContain do
 * anything. Each item maps to three positions through seeded polynomial hashes taken modulo the
 * given size.
 */
package app.telemetry;

import java.util.BitSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class BloomFilter {

    public static BloomFilter instance;
    /**
     * Stays null until load, so add does nothing and mightContain answers false before then.
     */
    public volatile BitSet bits = null;
    public final int[] hashSeeds = new int[]{11, 61, 113};

    public HashFunction[] hashFunctions = new HashFunction[hashSeeds.length];
    public AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BloomFilter getInstance() {
        if (instance == null) {
            instance = new BloomFilter();
        }
        return instance;
    }

    public void add(String item) {
        if (item == null || item.length() == 0) {
            return;
        }

        if (bits != null) {
            for (HashFunction funs : hashFunctions) {
                int pos = funs.hash(item);
                bits.set(pos, true);
            }
        }
    }

    public void load(byte[] data, int bits_size) {
        bits = new BitSet(bits_size);
        int b, c;
        int k = 0;
        // unpack each byte most significant bit first
        for (b = 0; b < data.length; b++) {
            for (c = 7; c >= 0; --c) {
                int temp = data[b] & (1 << c);
                // A data byte with value 1 leaves seven positions false and sets the eighth one,
                // at index k+7, true.
                bits.set(k++, (temp >> c) == 1);
            }
        }

        // The hash functions are rebuilt with the new size on every load, so positions always fall
        // below bits_size.
        for (int i = 0; i < hashSeeds.length; ++i) {
            hashFunctions[i] = new HashFunction(bits_size, hashSeeds[i]);
        }
        loaded.set(true);
    }

    public boolean isLoaded() {
        return loaded.get();
    }

    public boolean mightContain(String item) {

        if (item == null || item.length() == 0) {
            return false;
        }

        // BitSet.length() is one past the highest set bit, so a filter with no bits set also
        // answers false.
        if (bits == null || bits.length() == 0) {
            return false;
        }

        try {
            for (HashFunction funs : hashFunctions) {
                int pos = funs.hash(item);
                if (!bits.get(pos))
                    return false;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Only the flag is cleared; bits and hashFunctions remain, so mightContain still answers from
     * the old data.
     */
    public void reset() {
        loaded.set(false);
    }

    public class HashFunction {
        public int size;
        public int seed;

        public HashFunction(int size, int seed) {
            this.size = size;
            this.seed = seed;
        }

        /**
         * Example with size 8 and seed 11: for "a" (char 97), result = (11*1+97) % 8 = 4.
         */
        public int hash(String item) {
            int result = 1;
            int len = item.length();

            for (int i = 0; i < len; ++i) {
                result = (seed * result + item.charAt(i)) % size;
            }
            return Math.abs(result) % size;
        }
    }
}
