/*
 * Holds one mutable Rect reference, which getRect returns without copying.
 */
package ui.rect;

import android.graphics.Rect;

/**
 * 用于包装一个Rect
 */
public class RectWrapper {

    public Rect rect;

    public RectWrapper(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }


}
