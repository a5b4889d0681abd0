/*
 * Builds a destination-level adapter over two items, binds the first row to a view holder created
 * in a plain FrameLayout parent, and clicks that row. The test then checks the row's title, and
 * that the click left the clicked item selected and the other one cleared.
 */
package app.modesettings.dest;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.didi.sdk.business.core.modesettings.model.RealItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Clicking an unselected destination level makes it the only selected one. */
@RunWith(RobolectricTestRunner.class)
public class DestLevelAdapterTest {

    @Test
    public void clickSelectsOnlyThatLevel() {
        RealItems.IsDirect low = level("Low", 0);
        // High starts as the selected one (1), so the assertions after the click show that
        // selection moved to Low rather than being added to it.
        RealItems.IsDirect high = level("High", 1);
        DestLevelAdapter adapter = new DestLevelAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(low, high)));
        DestLevelAdapter.DestLevelViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Low", holder.getLevelTitleTV().getText().toString());

        // The click is made on the row bound at position 0, so it acts on the Low item.
        holder.itemView.performClick();

        assertEquals(1, low.selected);
        assertEquals(0, high.selected);
    }

    /**
     * Builds an item with the given title and selected flag; the assertions read 1 as selected and
     * 0 as unselected.
     */
    private static RealItems.IsDirect level(String title, int selected) {
        RealItems.IsDirect item = new RealItems.IsDirect();
        item.title = title;
        item.selected = selected;
        return item;
    }
}
