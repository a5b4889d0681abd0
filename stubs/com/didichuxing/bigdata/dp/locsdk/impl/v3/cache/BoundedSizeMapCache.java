// Stand-in for the location SDK's bounded map: the oldest entry goes once the size is reached.
package com.didichuxing.bigdata.dp.locsdk.impl.v3.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedSizeMapCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BoundedSizeMapCache(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
