/*
 * Inflates the broadcast-order activity binding into a FrameLayout with attachToParent set to
 * true. It then checks that the root_layout view is bound and that the binding root became the
 * parent's first child.
 */
package com.didi.sdk.business.core.broadorder.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.didi.sdk.business.core.broadorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The broadcast-order page binding inflates its layout and attaches it to a given parent. */
@RunWith(RobolectricTestRunner.class)
public class HhBroadorderActivityBoradOrderBindingTest {

    @Test
    public void inflatesAndAttaches() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        HhBroadorderActivityBoradOrderBinding binding = HhBroadorderActivityBoradOrderBinding.inflate(inflater, parent, true);

        assertEquals(R.id.root_layout, binding.rootLayout.getId());
        // With attachToParent true the root is added to the parent, so child 0 is that very
        // object.
        assertSame(binding.getRoot(), parent.getChildAt(0));
    }
}
