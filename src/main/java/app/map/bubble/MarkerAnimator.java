/*
 * Moves a marker across the screen in pixel coordinates, easing from a start point to an end point
 * over the given duration. Each frame's interpolated PointF is passed to setPositionByPixels.
 */
package app.map.bubble;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.didi.map.outer.model.Marker;

public class MarkerAnimator {
    public ValueAnimator animator;

    public void animateMove(Marker marker, PointF start, PointF end, AnimatorListenerAdapter adapter, long duration) {
        // Equal points start nothing, so the adapter receives no callbacks and animator keeps any
        // earlier instance.
        if (start.equals(end)) {
            return;
        }
        // A new animator replaces the field without cancelling the previous one, so
        // cancelAnimation only stops the latest.
        animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setObjectValues(start, end);
        animator.setEvaluator(new PointFEvaluator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (marker != null && valueAnimator != null && valueAnimator.getAnimatedValue() != null) {
                    PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                    marker.setPositionByPixels(pointF);
                }
            }
        });
        if (adapter != null) {
            animator.addListener(adapter);
        }
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
