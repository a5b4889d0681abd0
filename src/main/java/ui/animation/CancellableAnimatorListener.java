package ui.animation;

import android.animation.Animator;

import androidx.annotation.CallSuper;

/**
 * {@link Animator.AnimatorListener} that tracks whether the animation is running
 * and with more flexible methods to implement.
 */
public abstract class CancellableAnimatorListener implements Animator.AnimatorListener {

  public boolean started = false;
  public boolean cancelled = false;

  /**
   * After a cancel this stays false until the next start resets cancelled.
   */
  public boolean isRunning() {
    return started && !cancelled;
  }

  /**
   * Called from {@link #onAnimationEnd(Animator)}
   */
  public void onEnd(Animator animation) {
  }

  @CallSuper
  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Runs before started is cleared, so isRunning here is true only when the animation was not
    // cancelled.
    onEnd(animation);
    started = false;
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  /**
   * Overrides must call super, or started and cancelled go stale.
   */
  @CallSuper
  @Override
  public void onAnimationStart(Animator animation) {
    cancelled = false;
    started = true;
  }
}
