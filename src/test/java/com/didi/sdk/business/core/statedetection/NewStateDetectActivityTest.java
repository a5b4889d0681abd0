/*
 * Starts the activity and takes the RecyclerView as the first child of the content root. It feeds
 * the list one StateItem with an action through the MultiTypeAdapter and forces a measure and
 * layout so that a row view exists. Then it checks the row title, the action button's visibility,
 * and that clicking the button starts another activity.
 */
package com.didi.sdk.business.core.statedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import dl.WelroFenModel;
import me.drakeet.multitype.MultiTypeAdapter;

/** The state-detection screen lists a detected state with its action, which opens the action's page. */
@RunWith(RobolectricTestRunner.class)
public class NewStateDetectActivityTest {

    @Test
    public void rowShowsStateAndOpensItsAction() {
        ActivityController<NewStateDetectActivity> controller = Robolectric.buildActivity(NewStateDetectActivity.class).setup();
        NewStateDetectActivity activity = controller.get();
        // The list must be the first child of the content view, or the cast fails.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WelroFenModel.StateItem item = new WelroFenModel.StateItem();
        item.setId("s1");
        item.setTitle("Documents expire soon");
        WelroFenModel.StateItem.ActionInfo action = new WelroFenModel.StateItem.ActionInfo();
        action.setTitle("Renew");
        action.setUrl("https://docs.invalid/renew");
        item.setActionInfo(action);

        ((MultiTypeAdapter) list.getAdapter()).setItems(Collections.singletonList(item));
        // Notifying after setItems makes the next layout bind the new item into a row.
        list.getAdapter().notifyDataSetChanged();
        // A RecyclerView creates its children only during layout. Measuring it exactly at
        // 1080×1920 and laying it out at that size produces the row without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row = list.getChildAt(0);
        assertEquals("Documents expire soon", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
        TextView button = row.findViewById(R.id.actionButton);
        // The button is visible because the item carries action info.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // getNextStartedActivity is non-null only if the click started an intent.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy();
    }
}
