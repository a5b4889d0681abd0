/*
 * Builds a fake NavContract.MainView from plain views and a FrameLayout page, then walks the
 * presenter through its life cycle. The widget it attaches must hold the four nav views. Clicks on
 * the message and bottom views must reach the ActionListener as select and cancel. The bottom view
 * can be hidden, and stop must detach the widget and release the main view. The calls buffer and
 * the released flag record what the presenter does.
 */
package app.sendoff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;


import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.NavContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The presenter hangs the nav views on the send-off widget and forwards its clicks. */
@RunWith(RobolectricTestRunner.class)
public class SendoffPresenterTest {

    @Test
    public void widgetGetsNavViewsAndForwardsSelectAndCancel() {
        final Context context = RuntimeEnvironment.getApplication();
        final FrameLayout page = new FrameLayout(context);
        // Together with msg these are the four views the widget is expected to hold as children.
        final View title = new View(context), psg = new View(context), bottom = new View(context);
        final View msg = new View(context);
        final boolean[] released = {false};
        NavContract.MainView main = new NavContract.MainView() {
            public Context getMapContext() { return context; }
            public View getBottomView() { return bottom; }
            public View getPassengerInfoView() { return psg; }
            public View getTitleView() { return title; }
            public View getMsgView() { return msg; }
            // No map view is given, and the presenter is expected to work without one.
            public MapView getMapView() { return null; }
            // attachWidget adds to the page, so the page's first child shows exactly what the
            // presenter attached.
            public void attachWidget(View widget) { page.addView(widget); }
            public void release() { released[0] = true; }
        };
        SendoffPresenter presenter = new SendoffPresenter(main);
        final StringBuilder calls = new StringBuilder();
        presenter.setListener(new SendoffContract.ActionListener() {
            public void onSelect(int from) { calls.append("select").append(from).append(' '); }
            public void onCancel() { calls.append("cancel"); }
        });
        assertSame(presenter.widget, page.getChildAt(0));
        assertEquals(4, presenter.widget.getChildCount());

        // The message view's tag 3 comes back as onSelect's argument, giving select3.
        msg.setTag(3);
        msg.performClick();
        // A click on the bottom view maps to onCancel.
        bottom.performClick();
        assertEquals("select3 cancel", calls.toString());

        presenter.setBottomVisible(false);
        assertEquals(View.GONE, bottom.getVisibility());

        // stop must both remove the widget from the page and call release on the main view.
        presenter.stop();
        assertEquals(0, page.getChildCount());
        assertTrue(released[0]);
    }
}
