/*
 * Binds one state-detect item through a MultiTypeAdapter into a RecyclerView that has been laid
 * out. It then checks the row's texts, what clicking the action does, and the tracking lines,
 * which are read back as INFO logs under the tag that tracked() filters on.
 */
package welrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.statedetection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;
import model.StateDetectModel;

/** A state row shows its item and is tracked; its action runs once the ad (a placeholder here) is shown. */
@RunWith(RobolectricTestRunner.class)
public class WelroFenBinderTest {
    @Test
    public void rowShowsTheItemAndItsActionRunsAfterTheAd() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        List<Integer> done = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The binder's callback is a Kotlin function of the row position and must return
        // Unit.INSTANCE.
        adapter.register(StateDetectModel.StateDetectItem.class, new WelroFenBinder(position -> {
            done.add(position);
            return Unit.INSTANCE;
        }));
        StateDetectModel.StateDetectItem item = new StateDetectModel.StateDetectItem();
        item.setId("gps");
        item.setTitle("GPS is weak");
        item.setInfo(new StateDetectModel.StateDetectItem.Info());
        item.getInfo().setText("Notify me");
        adapter.setItems(Collections.singletonList(item));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Clearing the log before the adapter is set keeps only the tracking lines produced by
        // this binding.
        ShadowLog.clear();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView creates rows only during layout, so an exact 1080 by 1920 measure and
        // layout is run before the first child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row = list.getChildAt(0);
        assertEquals("GPS is weak", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Notify me", ((TextView) row.findViewById(R.id.action)).getText().toString());
        // Clicking the action shows the dialog and runs the callback with the row's position, 0.
        row.findViewById(R.id.action).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList(0), done);
        // For the shown event only its presence is checked, while the click event must appear
        // exactly once.
        assertTrue(tracked("hh_state_detect_item_sw {") > 0);
        assertEquals(1, tracked("hh_state_detect_item_ck {"));
        ShadowDialog.getLatestDialog().dismiss();
        // The dialog is dismissed and the activity driven to destroyed, so no window stays open
        // after the test.
        page.pause().stop().destroy();
    }

    private static long tracked(String event) {
        // Counts INFO lines under that tag whose message starts with the event name followed by "
        // {".
        return ShadowLog.getLogsForTag("Omega").stream().filter(l -> l.type == Log.INFO && l.msg.startsWith(event)).count();
    }
}
