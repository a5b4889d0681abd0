// Stand-in for the map SDK's bubble bitmap loader: a context and a cache of bitmaps by file name.
package com.didi.map.base.bubble;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseBubbleBitmapLoader {
    protected final Context context;
    private final Map<String, Bitmap> cache = new HashMap<>();

    public BaseBubbleBitmapLoader(Context context) {
        this.context = context;
    }

    public Bitmap getCacheBitmap(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    /** Keeps the bitmap under key; a null bitmap removes the entry. */
    public void putCacheBitmap(String key, Bitmap bitmap) {
        synchronized (cache) {
            if (bitmap == null) {
                cache.remove(key);
            } else {
                cache.put(key, bitmap);
            }
        }
    }

    /** The bitmap for the bubble's rectangle at index, or null. */
    public abstract Bitmap loadBitmap(Bubble bubble, int index);
}
