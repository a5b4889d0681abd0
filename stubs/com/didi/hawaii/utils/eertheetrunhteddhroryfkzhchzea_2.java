// Stand-in for the map SDK's bounded cache under its obfuscated name (as the callers write it): keeps the last N items added.
package com.didi.hawaii.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class eertheetrunhteddhroryfkzhchzea_2<T> {
    private final int capacity;
    private final LinkedList<T> items = new LinkedList<>();

    public eertheetrunhteddhroryfkzhchzea_2(int capacity) {
        this.capacity = capacity;
    }

    /** Adds an item, dropping the oldest past the capacity. */
    public synchronized void eertheetrunhteddhroryfcqeqipo(T item) {
        items.addLast(item);
        while (items.size() > capacity) {
            items.removeFirst();
        }
    }

    /** A copy of the items, oldest first. */
    public synchronized List<T> eertheetrunhteddhroryfuothfxd() {
        return new ArrayList<>(items);
    }

    /** Clears the cache. */
    public synchronized void eertheetrunhteddhroryfyzeltqiq() {
        items.clear();
    }
}
