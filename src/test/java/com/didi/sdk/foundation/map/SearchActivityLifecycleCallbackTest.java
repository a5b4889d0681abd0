/*
 * Creates suggestion search activities under Robolectric and fires their list click listener
 * directly, to see what the registered lifecycle callback has attached to each page.
 */
package com.didi.sdk.foundation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.sug.business.view.SugSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The callback the application registers wraps the first suggestion page's list clicks and installs the distance checker before each click runs. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityLifecycleCallbackTest {
    @After
    public void reset() {
        // The checker is a static field, so it is cleared after each test so that one test's click
        // cannot leak into the next.
        SugSearchActivity.mCheckDistanceModel = null;
    }

    @Test
    public void firstSearchPageGetsTheCheckerOnClick() {
        ActivityController<SugSearchActivity> controller = Robolectric.buildActivity(SugSearchActivity.class).create();
        SugSearchActivity page = controller.get();
        assertNull(SugSearchActivity.mCheckDistanceModel);

        // The click still reaches the page's own handling, recorded in clickedPositions as
        // position 3, and leaves a MapDistanceHelper.DistanceChecker installed.
        page.mSearchListItemClickListener.onItemClick(null, null, 3, 3L);
        assertEquals(Collections.singletonList(3), page.clickedPositions);
        assertTrue(SugSearchActivity.mCheckDistanceModel instanceof MapDistanceHelper.DistanceChecker);

        ActivityController<SugSearchActivity> second = Robolectric.buildActivity(SugSearchActivity.class).create();
        // The field is cleared after the second page is created. Its click leaves the field null,
        // because only the first page's listener is wrapped.
        SugSearchActivity.mCheckDistanceModel = null;
        second.get().mSearchListItemClickListener.onItemClick(null, null, 0, 0L);
        assertNull(SugSearchActivity.mCheckDistanceModel);
        second.destroy();
        controller.destroy();
    }
}
