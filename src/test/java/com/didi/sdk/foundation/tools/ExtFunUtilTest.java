/*
 * Checks the Kotlin UI helpers under Robolectric, so resources, views, fragments and activities
 * are real Android objects without a device. Where a foundation helper and a ktx counterpart both
 * exist, each method calls both and asserts that they give the same result. The class keeps no
 * fields, and every method builds its own activity, fragment or view.
 */
package com.didi.sdk.foundation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.didi.sdk.tools.utils.ktx.PinYinKtxKt;
import com.peltelin.driver.R;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Kotlin UI extensions read the app's resources through the host's app context (the
 * foundation body and its ktx copy alike), parse colours with a fallback, guard navigation on a
 * detached fragment and spell Chinese text in pinyin.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtFunUtilTest {

    @Test
    public void extensionsReadResourcesThroughTheAppContext() {
        assertEquals("Driver", ExtFunUtilKt.getStringRes(R.string.app_name));
        assertEquals("Driver", com.didi.sdk.tools.utils.ktx.ExtFunUtilKt.getStringSafe(R.string.app_name));
        assertEquals(Color.RED, ExtFunUtilKt.parseColorOrDefault("#FF0000", Color.BLUE));
        // A string that is not a parseable colour yields the fallback colour rather than an
        // exception.
        assertEquals(Color.BLUE, ExtFunUtilKt.parseColorOrDefault("red-ish", Color.BLUE));
    }

    @Test
    public void detachedFragmentIsNotNavigated() {
        // A fragment created with new is never attached to a host, so it has no activity or
        // fragment manager to navigate with.
        Fragment detached = new Fragment();
        assertTrue(ExtFunUtilKt.isFragmentUnavailable(detached));
        // For such a fragment, popBackStackSafely returns null instead of reaching for a missing
        // fragment manager.
        assertNull(ExtFunUtilKt.popBackStackSafely(detached));
    }

    @Test
    public void viewInNestedWrappersFindsItsActivity() {
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Two wrappers sit between the view and the activity, so the lookup must keep unwrapping
        // base contexts rather than check the view's context only once.
        android.view.View view = new android.view.View(new android.content.ContextWrapper(new android.view.ContextThemeWrapper(screen, 0)));

        assertSame(screen, ExtFunUtilKt.getActivity(view));
        assertSame(screen, com.didi.sdk.tools.utils.ktx.ExtFunUtilKt.findActivity(view));
    }

    @Test
    public void pinyinSpellsAllOrTheFirstCharacter() {
        assertEquals("beijing", PinYinKtxKt.fullSpell("北京", true));
        // With false only the first character is spelled, so "北京" gives "bei" rather than
        // "beijing"; whitespace-only input gives null rather than an empty string.
        assertEquals("bei", PinYinKtxKt.fullSpell("北京", false));
        assertNull(PinYinKtxKt.fullSpell("  ", true));
    }

    @Test
    public void layoutInflatedIntoAScreensParentGetsTheScreensContext() {
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The parent is built on the activity, so an inflater taken from the parent's context
        // produces views whose context is that same activity rather than the application.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(screen);

        // attachToRoot is false, so each call returns the inflated layout itself and not the
        // parent; both argument orders of both helper classes are covered.
        assertSame(screen, new ExtFunctionUtil().inflate(R.layout.item_label, parent, false).getContext());
        assertSame(screen, new ExtFunctionUtil().inflateView(parent, R.layout.item_label, false).getContext());
        assertSame(screen, new com.didi.sdk.tools.utils.ktx.ExtFunctionUtil().inflate(R.layout.item_label, parent, false).getContext());
        assertSame(screen, new com.didi.sdk.tools.utils.ktx.ExtFunctionUtil().inflate(parent, R.layout.item_label, false).getContext());
    }
}
