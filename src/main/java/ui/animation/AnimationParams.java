/*
 * Immutable bundle of animation settings: two interpolators, a scale, colours, start and end
 * offsets, repeat mode and count, and integer from and to values. The constructor only assigns, so
 * colors holds the caller's array itself and later writes to that array show through.
 */
package ui.animation;

import android.view.animation.Interpolator;

/**
 * Animation parameters
 */
public class AnimationParams {

  public final Interpolator primaryInterpolator;
  public final Interpolator secondaryInterpolator;
  public final float scale;
  public final int[] colors;
  public final float startOffset;
  public final float endOffset;
  public final int repeatMode;
  public final int repeatCount;
  public final int fromValue;
  public final int toValue;

  public AnimationParams(
      Interpolator primaryInterpolator,
      Interpolator secondaryInterpolator,
      float scale,
      int[] colors,
      float startOffset,
      float endOffset,
      int repeatMode,
      int repeatCount,
      int fromValue,
      int toValue) {

    this.primaryInterpolator = primaryInterpolator;
    this.secondaryInterpolator = secondaryInterpolator;
    this.scale = scale;
    this.colors = colors;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.repeatMode = repeatMode;
    this.repeatCount = repeatCount;
    this.fromValue = fromValue;
    this.toValue = toValue;
  }
}
