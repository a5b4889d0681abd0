/*
 * An identified overlay that takes a bitmap with a target and can be removed.
 */
package app.map2;

import android.graphics.Bitmap;

import com.didi.common.map.model.Target;

public interface BitmapOverlay {
    String getId();

    void setBitmap(Bitmap bitmap, Target target);

    void remove();
}
