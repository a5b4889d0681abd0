/*
 * Linearly interpolates two PointF values component by component for ValueAnimator; fraction 0.25
 * from (0,0) to (100,40) yields (25,10).
 */
package app.map.bubble;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        PointF ps = (PointF) start;
        PointF pe = (PointF) end;
        float x = ps.x + fraction * (pe.x - ps.x);
        float y = ps.y + fraction * (pe.y - ps.y);
        return new PointF(x, y);
    }
}
