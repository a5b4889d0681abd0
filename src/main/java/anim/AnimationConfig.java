/*
 * Holds one process-wide AnimationConfig whose getInterpolator returns the same
 * DecelerateInterpolator to every caller, so animations ease out alike.
 */
package anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/** The animation settings that the address pages share. */
public class AnimationConfig {
    private static final AnimationConfig INSTANCE = new AnimationConfig();

    /**
     * Shared across all callers rather than created per call.
     */
    private final TimeInterpolator interpolator = new DecelerateInterpolator();

    public static AnimationConfig getInstance() {
        return INSTANCE;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }
}
