// Stand-in for the map SDK's icon factory under its obfuscated name (as the callers write it): wraps a bitmap as a marker icon.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class eertheetrunhteddhroryfxdnrein_2 {
    public static BitmapDescriptor2 eertheetrunhteddhroryfjzalgfrkp(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
