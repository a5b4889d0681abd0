/*
 * Inflates the assign-order card binding without a parent and binds a grab-button suspension on
 * its grabButton view twice, first with text and then with an empty string. The strip is looked up
 * once, so both checks observe the same view as it is updated in place.
 */
package com.didi.sdk.business.core.broadorder.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The assign-order card binds its views; the grab strip shows only with a text. */
@RunWith(RobolectricTestRunner.class)
public class HhBroadorderFragmentBroadAssignOrderBindingTest {

    @Test
    public void grabStripShowsOnlyWithText() {
        HhBroadorderFragmentBroadAssignOrderBinding binding = HhBroadorderFragmentBroadAssignOrderBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        View strip = binding.grabButton.findViewById(R.id.mLl_broad_order_grab);

        BroadOrder.GrabButtonSuspension suspension = new BroadOrder.GrabButtonSuspension();
        suspension.grabButtonSuspensionText = "Grab +5";
        binding.grabButton.bindSuspension(suspension);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("Grab +5", ((TextView) binding.grabButton.findViewById(R.id.tv_broad_order_grab)).getText().toString());
        // While the text strip shows, the grab icon is gone.
        assertEquals(View.GONE, binding.grabButton.findViewById(R.id.iv_broad_order_grab).getVisibility());

        // An empty string counts as no text, so this bind hides the strip.
        suspension.grabButtonSuspensionText = "";
        binding.grabButton.bindSuspension(suspension);
        assertEquals(View.GONE, strip.getVisibility());
    }
}
