/*
 * Static helpers for showing and hiding a panel. The enter animation slides it up from one own
 * height below into place. The exit animation slides it back down and reports the end to the
 * caller's listener, and hideMask fades a mask out. Each call builds a fresh animation that runs
 * for DURATION.
 */
package com.kf.universal.base.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slide-in/slide-out of the pay panels and fade of their mask. */
public class AnimationHelper {
    /**
     * Milliseconds, shared by all three animations.
     */
    private static final long DURATION = 300;

    public static void playEnterAnimation(View view) {
        // A from-Y of 1 with RELATIVE_TO_SELF means one full view height down. A 200px-tall panel
        // starts 200px lower and rises to 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void playExitAnimation(View view, Animation.AnimationListener listener) {
        if (!view.isAttachedToWindow()) {
            // A detached view never runs its animation: end at once so the listener still fires.
            listener.onAnimationEnd(null);
            return;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION);
        // fillAfter keeps the panel at its moved-down end position when the run ends, instead of
        // snapping back into view.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void hideMask(View mask) {
        if (mask == null) {
            return;
        }
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        // Keeps the mask fully transparent after the fade; its visibility is not changed. A null
        // mask is ignored.
        animation.setFillAfter(true);
        mask.startAnimation(animation);
    }
}
