/*
 * Moves latitude and longitude separately along a straight line, for a value animator.
 */
package k2;

import android.animation.TypeEvaluator;

import com.didi.map.outer.model.LatLng;

/**
 * Linear interpolation between two LatLng values.
 */
public class LatLngEvaluator implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float fraction, LatLng start, LatLng end) {
        // Fraction 0.25 from latitude 10 to 20 gives 12.5, and fraction 0 returns a new point
        // equal to start.
        return new LatLng(start.latitude + fraction * (end.latitude - start.latitude),
                start.longitude + fraction * (end.longitude - start.longitude));
    }
}
