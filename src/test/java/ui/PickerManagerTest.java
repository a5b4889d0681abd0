/*
 * Covers two UI helpers. The picker manager's config takes its text colours from the attached
 * context's resources. The long-press dialog item inflates its view and applies the text and click
 * listener it stored before that view existed.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.didi.sdk.base.privatelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Attaching a context gives the picker its option colours and leaves the indices at the
 * start; the long-press dialog item shows its button with the text and listener set before.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerManagerTest {

    @Test
    public void attachContextSetsColoursNotIndices() {
        Context app = RuntimeEnvironment.getApplication();
        PickerManager picker = new PickerManager();

        picker.attachContext(app);

        PickerConfig config = picker.getConfig();
        assertEquals(0, config.getSelectedIndex());
        assertEquals(0, config.getPreviousIndex());
        // Colours are compared as int values resolved from the same application context, so a
        // change to a resource value moves both sides together.
        assertEquals(app.getColor(R.color.orange), config.selectedTextColor);
        assertEquals(app.getColor(R.color.common_dialog_recommend_option_txt_color), config.textColor);
    }

    @Test
    public void longPressItemShowsItsButton() {
        Context app = RuntimeEnvironment.getApplication();
        final int[] clicks = {0};
        LongPressButtonView item = new LongPressButtonView();
        item.setTextAndListener("Hold to end the trip", v -> clicks[0]++);

        // createView receives a FrameLayout parent. The button found in the returned view must be
        // the same object the item keeps in its button field.
        View view = item.createView(LayoutInflater.from(app), new FrameLayout(app));
        Button button = view.findViewById(R.id.button);
        // A plain click is enough to reach the stored listener, which raises the counter to 1.
        button.performClick();

        assertSame(item.button, button);
        assertEquals("Hold to end the trip", button.getText().toString());
        assertEquals(1, clicks[0]);
    }
}
