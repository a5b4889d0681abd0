// Stand-in for the map SDK's marker icon: the bitmap it was made from.
package com.didi.map.outer.model;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapDescriptor2 {
    private final Bitmap bitmap;

    public BitmapDescriptor2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap(Context context) {
        return bitmap;
    }
}
