/*
 * Snapshot of an image view's transform: its display, image, view and base rectangles, pivot,
 * scale, rotation and scale type. The constructor copies each rect and the pivot into objects this
 * class owns through set, so later changes to the arguments don't alter the snapshot. The public
 * fields themselves stay mutable.
 */
package gesture;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class TransformState {
    public RectF displayRect = new RectF();

    public RectF imageRect = new RectF();

    public RectF viewRect = new RectF();

    public RectF baseRect = new RectF();

    public PointF pivot = new PointF();

    public float scaleValue;

    public ImageView.ScaleType scaleType;

    public float rotation;

    public TransformState(
        RectF displayRect,
        RectF imageRect,
        RectF viewRect,
        RectF baseRect,
        PointF pivot, float scaleValue,
        float rotation,
        ImageView.ScaleType scaleType) {
        this.displayRect.set(displayRect);
        this.imageRect.set(imageRect);
        this.viewRect.set(viewRect);
        this.scaleValue = scaleValue;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.baseRect.set(baseRect);
        this.pivot.set(pivot);
    }
}
