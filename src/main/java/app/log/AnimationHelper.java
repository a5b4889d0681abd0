/*
 * Shortens a restarted animation to the part its predecessor had left. The interpolator installed
 * by configure records the remaining fraction on every frame. cancelAnimator saves that fraction
 * when it stops a running animator, and the next configure multiplies the duration by it. start
 * cancels first so the saved fraction is set before the replacement is configured.
 */
package app.log;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

public class AnimationHelper {
    public static final String TAG = "NavAnimationHelper";

    public float interpolatedProgress = 1;
    /**
     * Duration multiplier for the next configure: 1 for a fresh start, otherwise the remaining
     * fraction captured at the last cancel.
     */
    public float savedProgress = 1;

    public interface AnimatorFactory {
        Animator create(boolean interruptable);
    }

    /**
     * Cancels the given animator if it runs, then creates and configures a new one.
     * The factory gets true when an earlier animator was passed in.
     */
    public Animator start(final long duration, final Animator animator,
                          AnimatorFactory animatorFactory, final AnimationEndCallback callback) {
        final Animator target;
        if (animator != null) {
            cancelAnimator(animator);
            MapRouterLog.info(TAG, "cancel and restart");
            target = animatorFactory.create(true);
        } else {
            MapRouterLog.info(TAG, "new start");
            // A fresh start must not inherit a fraction left by an earlier cancel, so the full
            // duration is restored.
            savedProgress = 1;
            target = animatorFactory.create(false);
        }
        configure(target, duration, callback);

        return target;
    }

    public final void configure(Animator target, long duration, final AnimationEndCallback callback) {
        target.setInterpolator(new DecelerateInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Example: at elapsed fraction 0.4 this stores 0.6, so cancelling then makes a 300
                // ms restart last 180 ms.
                interpolatedProgress = 1 - input;
                return super.getInterpolation(input);
            }
        });
        target.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                // Reset so an animator that is started again after a cancel still reports its next
                // natural end.
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android also calls onAnimationEnd after a cancel, so this flag keeps cancels
                // from reaching the callback.
                if (!cancelled) {
                    callback.onAnimationEnd();
                }
            }
        });

        // Scaled by the progress saved when the previous animator was cancelled.
        target.setDuration((long) (duration * savedProgress));
    }

    public final void cancelAnimator(Animator animator) {
        if (animator.isStarted()) {
            animator.cancel();
            savedProgress = interpolatedProgress;
        }
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }
}
