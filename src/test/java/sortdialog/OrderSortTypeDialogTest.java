/*
 * Drives the sort-type dialog inside a fully set-up fragment activity. The dialog is shown through
 * its companion factory, a row is selected, and the confirm button is clicked. The main looper is
 * drained after showing and after clicking, so the pending fragment work and callbacks have run
 * before anything is checked.
 */
package sortdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The sort picker hands the picked sort type and its index to the listener on confirm. */
@RunWith(RobolectricTestRunner.class)
public class OrderSortTypeDialogTest {

    @Test
    public void confirmHandsOnThePickedSortType() {
        // setup() takes the activity to the resumed state, so its fragment manager can commit the
        // dialog.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Object> picked = new ArrayList<>();
        OrderSortTypeDialog dialog = OrderSortTypeDialog.Companion.showDialog(
                controller.get().getSupportFragmentManager(), Arrays.asList(type(1, "Nearest"), type(2, "Newest")),
                (item, index) -> picked.addAll(Arrays.asList(item.sortType, index)));
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1 is the second entry, "Newest" with sort type 2, so the listener should receive
        // [2, 1].
        dialog.setSelection(1);
        dialog.getDialogRootView().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(2, 1), picked);
        // isAdded() being false shows that confirming also removed the dialog fragment.
        assertFalse(dialog.isAdded());
        controller.destroy();
    }

    private static OrderSelectorSortType type(int sortType, String name) {
        OrderSelectorSortType type = new OrderSelectorSortType();
        type.sortType = sortType;
        type.name = name;
        return type;
    }
}
