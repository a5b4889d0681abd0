// Stand-in for the location SDK's cache of slow system answers (kept so a binder call is not repeated on the main thread).
package com.didichuxing.bigdata.dp.locsdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnrCacheValueManager {
    private static final AnrCacheValueManager INSTANCE = new AnrCacheValueManager();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    private AnrCacheValueManager() {
    }

    public static AnrCacheValueManager getInstance() {
        return INSTANCE;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public int getInt(String key, int defaultValue) {
        Integer value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void clear() {
        values.clear();
    }
}
