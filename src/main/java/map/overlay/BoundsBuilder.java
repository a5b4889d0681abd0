/*
 * Holds one mutable Rect, and its setter returns the builder itself so calls can be chained.
 */
package map.overlay;

import android.graphics.Rect;

public class BoundsBuilder {
    public Rect bounds;

    public Rect getBounds() {
        return bounds;
    }

    public BoundsBuilder setBounds(Rect bounds) {
        this.bounds = bounds;
        return this;
    }
}
