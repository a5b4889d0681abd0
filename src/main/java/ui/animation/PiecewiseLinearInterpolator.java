/*
 * Maps progress t through evenly spaced values, linearly interpolating between neighbours, while t
 * at or past the ends returns exactly 0 or 1 whatever the first and last values are.
 */
package ui.animation;

import android.view.animation.Interpolator;

/**
 * Interpolator that evenly distributes values around progress to make linear-piecewise function
 */
public abstract class PiecewiseLinearInterpolator implements Interpolator {

  public final float step;
  public final float[] values;

  public PiecewiseLinearInterpolator(float[] values) {
    this.values = values;
    this.step = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float t) {
    if (t >= 1) {
      return 1f;
    }

    if (t <= 0) {
      return 0f;
    }

    // The min keeps t near 1 in the last segment; e.g. values {0, 0.8, 1}: step 0.5, t 0.25 gives
    // index 0 and 0.25 / 0.5 * 0.8 = 0.4.
    int index = Math.min((int) (t * (values.length - 1)), values.length - 2);
    float intervalStart = index * step;
    float intervalLength = t - intervalStart;

    float valueStart = values[index];
    float valueSpan = values[index + 1] - valueStart;
    return valueStart + intervalLength / step * valueSpan;
  }
}
