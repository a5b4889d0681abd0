/*
 * Hosts a TransitLinearLayout in an activity of a chosen width, hands it a tag list, and counts or
 * inspects the child views it adds. The looper is idled after setContentView so the layout has its
 * width before setTransitList is called. It is idled again afterwards, before any children are
 * read.
 */
package com.sdk.address.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.poibase.model.ContentAndColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Transit tags are added while they fit the width; empty tags are skipped and a bad colour keeps the tag. */
@RunWith(RobolectricTestRunner.class)
public class TransitLinearLayoutTest {
    /**
     * Each tag gets a fixed underline colour, so only content and background vary between tags.
     */
    private static ContentAndColor tag(String content, String color) {
        ContentAndColor tag = new ContentAndColor();
        tag.content = content;
        tag.backgroundColor = color;
        tag.underLineColor = "#FF0000";
        return tag;
    }

    /**
     * Returns how many children the layout holds for a three-tag list: one normal tag, one empty
     * tag and one with an unparseable colour.
     */
    private static int shown(int width) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        TransitLinearLayout layout = new TransitLinearLayout(controller.get());
        controller.get().setContentView(layout, new ViewGroup.LayoutParams(width, 50));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArrayList<ContentAndColor> tags = new ArrayList<>();
        tags.add(tag("Line 1", "#EEEEEE"));
        tags.add(tag("", "#EEEEEE"));
        tags.add(tag("Line 2", "not a colour"));
        layout.setTransitList(tags);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int count = layout.getChildCount();
        controller.destroy();
        return count;
    }

    @Test
    public void addsTagsThatFit() {
        // At 100000 px both non-empty tags fit, giving 2 with the empty tag skipped; at 1 px none
        // fit, giving 0.
        assertEquals(2, shown(100000));
        assertEquals(0, shown(1));
    }

    @Test
    public void eachTagKeepsItsOwnBackgroundColour() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        TransitLinearLayout layout = new TransitLinearLayout(controller.get());
        controller.get().setContentView(layout, new ViewGroup.LayoutParams(100000, 50));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArrayList<ContentAndColor> tags = new ArrayList<>();
        tags.add(tag("Line 1", "#EEEEEE"));
        tags.add(tag("Line 2", "#112233"));
        layout.setTransitList(tags);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Distinct colours on the two tags show that each tag's background is set from its own
        // entry.
        assertEquals(Color.parseColor("#EEEEEE"), background(layout, 0));
        assertEquals(Color.parseColor("#112233"), background(layout, 1));
        controller.destroy();
    }

    private static int background(TransitLinearLayout layout, int tag) {
        // Reads the colour from the GradientDrawable behind the transit_layout view inside the
        // given child.
        View tagLayout = layout.getChildAt(tag).findViewById(com.sdk.address.R.id.transit_layout);
        return ((GradientDrawable) tagLayout.getBackground()).getColor().getDefaultColor();
    }
}
