/*
 * Converts map animation models with the factory and drives the resulting animators on a real
 * marker. Each ObjectAnimator is given the marker as its target, and calling start then end jumps
 * it to its final value at once, so the marker's end state can be checked without waiting. A fade
 * from 1 to 0.25 with no duration set ends at alpha 0.25 and runs for the default duration, and a
 * translate set to 300 ms ends at the target position. A set holding the fade, an unknown
 * animation and the translate yields an AnimatorSet with two children.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.animation.AlphaAnimation;
import com.didi.map.outer.model.animation.Animation;
import com.didi.map.outer.model.animation.AnimationSet;
import com.didi.map.outer.model.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Animation models become property animators on a marker (1500 ms when no duration is set); a set skips children it cannot convert. */
@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest {
    @Test
    public void modelsBecomeAnimatorsThatDriveTheMarker() {
        Marker marker = new DidiMap().addMarker(new MarkerOptions(new LatLng(30, 120)));
        AlphaAnimation fade = new AlphaAnimation(1f, 0.25f);
        // The cast holds because an alpha model is expected to become an ObjectAnimator on the
        // property named alpha.
        ObjectAnimator alpha = (ObjectAnimator) AnimationFactory.createAnimator(fade);
        assertEquals("alpha", alpha.getPropertyName());
        assertEquals(AnimationFactory.DEFAULT_DURATION, alpha.getDuration());
        alpha.setTarget(marker);
        alpha.start();
        // end() on a started animator sets the final value at once, so the marker's alpha is 0.25
        // straight after this call.
        alpha.end();
        assertEquals(0.25f, marker.getAlpha(), 0.0001f);

        TranslateAnimation move = new TranslateAnimation(new LatLng(30, 120), new LatLng(31, 121));
        // An explicit duration replaces the default; the check at the end of this block expects
        // 300.
        move.setDuration(300);
        ObjectAnimator position = (ObjectAnimator) AnimationFactory.createAnimator(move);
        position.setTarget(marker);
        position.start();
        position.end();
        assertEquals(new LatLng(31, 121), marker.getPosition());
        assertEquals(300, position.getDuration());

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(fade);
        // An anonymous subclass is a type the factory cannot convert, so three children go in and
        // two are expected to come out.
        set.addAnimation(new Animation() { });
        set.addAnimation(move);
        Animator animators = AnimationFactory.createAnimator(set);
        assertTrue(animators instanceof AnimatorSet);
        assertEquals(2, ((AnimatorSet) animators).getChildAnimations().size());
        // The set reports the default duration even though one of its children was set to 300 ms.
        assertEquals(AnimationFactory.DEFAULT_DURATION, animators.getDuration());
    }
}
