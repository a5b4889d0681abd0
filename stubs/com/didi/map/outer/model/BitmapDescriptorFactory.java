// Stand-in for the map SDK's icon factory: wraps a bitmap as a marker icon.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor2 fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor2(bitmap);
    }
}
