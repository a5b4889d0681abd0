/*
 * Runs three checks on screen helpers. A 1080 × 1800 view inside a FrameLayout is scaled by
 * ScreenAdapter.scaleViewDefault and must end within one pixel of the screen's short and long
 * sides. StatusBarUtils.setTransparentStatusBar must leave a transparent status bar colour and set
 * the layout-fullscreen and light-status-bar flags on the decor view. setWidth must change only
 * the child's layout params and keep their FrameLayout type. RomUtils.isMiuiNotch must read the
 * system property named by its argument.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.peltelin.driver.home.MainActivity;

import app.fullscreen.RomUtils;
import app.fullscreen.StatusBarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * A view sized on the design (1080 x 1800 in portrait) fills the screen after scaling,
 * the status bar turns transparent with dark text, and the MIUI notch check reads the property it
 * is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdapterTest {

    @Test
    public void designSizedViewFillsTheScreenUnderATransparentStatusBar() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout root = new FrameLayout(home.get());
        View panel = new View(home.get());
        root.addView(panel, new FrameLayout.LayoutParams(1080, 1800));

        ScreenAdapter.scaleViewDefault(panel);
        StatusBarUtils.setTransparentStatusBar(home.get());

        DisplayMetrics screen = home.get().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        // min and max keep the check valid whether the emulated screen is portrait or landscape,
        // and the delta of 1 allows for rounding in the scaling.
        assertEquals(Math.min(screen.widthPixels, screen.heightPixels), params.width, 1);
        assertEquals(Math.max(screen.widthPixels, screen.heightPixels), params.height, 1);
        Window window = home.get().getWindow();
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        int flags = window.getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        // The light-status-bar flag is the one that asks for dark status bar text.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        home.pause().stop().destroy();
    }

    @Test
    public void setWidthResizesTheViewNotItsParent() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.setLayoutParams(new ViewGroup.LayoutParams(500, 500));
        View label = new View(RuntimeEnvironment.getApplication());
        root.addView(label, new FrameLayout.LayoutParams(100, 100));

        // The true result is asserted together with the new width below.
        assertTrue(ScreenAdapter.setWidth(label, 200));

        assertEquals(200, label.getLayoutParams().width);
        assertEquals(500, root.getLayoutParams().width);
        // The params must remain FrameLayout.LayoutParams, so the view still fits its FrameLayout
        // parent.
        assertTrue(label.getLayoutParams() instanceof FrameLayout.LayoutParams);
    }

    @Test
    public void miuiNotchReadsTheGivenProperty() {
        // Only this property is overridden, so the second name has no value and must read as
        // false.
        ShadowSystemProperties.override("ro.c2.notch", "1");

        assertTrue(RomUtils.isMiuiNotch("ro.c2.notch"));
        assertFalse(RomUtils.isMiuiNotch("ro.c2.none"));
    }
}
