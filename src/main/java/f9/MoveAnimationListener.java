/*
 * Forwards the animator's end and cancel callbacks to no-argument abstract methods and ignores
 * start and repeat; subclasses still write the per-frame update.
 */
package f9;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Frame and end/cancel callbacks of a move animation.
 */
public abstract class MoveAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public abstract void onAnimationEnd();

    public abstract void onAnimationCancel();

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }

    /**
     * The platform also calls onAnimationEnd after a cancel, so a cancelled move reaches both
     * no-argument methods.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationCancel();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
