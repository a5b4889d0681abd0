/*
 * Drives DidiVoiceViewPresenter through a voice dialogue against real DidiVoiceView instances
 * under Robolectric. The first test logs every StateListener callback into the shared events list
 * and checks that binding a fresh view carries over the displayed text and the state. The second
 * checks that an interrupted wake-up keeps listening only after an ActionResult with a keep-listen
 * tip has made the dialogue multi-turn, and that removing the view ends that. Both tests read the
 * displayed text through the text helper.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.DidiVoiceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The voice dialogue goes query → listening → reply → result, and a new view shows the current state. */
@RunWith(RobolectricTestRunner.class)
public class DidiVoiceViewPresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each listener callback appends one entry here, and the first test asserts the whole
     * sequence; JUnit creates a new instance per test, so the list starts empty.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void dialogueStatesReplayOnANewView() {
        FrameLayout container = new FrameLayout(activity);
        DidiVoiceView view = new DidiVoiceView(activity);
        container.addView(view);
        activity.setContentView(container);
        DidiVoiceViewPresenter presenter = DidiVoiceViewPresenter.create(activity, view, "s1", null);
        presenter.addListener(listener());

        // Surrounding blanks are trimmed before display, as the next assertion shows.
        presenter.showQuery("  go home ");
        assertEquals("go home", text(view));
        presenter.enterListeningState();
        presenter.showPrompt("Where to?");
        DidiVoiceView rebound = new DidiVoiceView(activity);
        // The test expects the new view to show the last prompt rather than the query, and the old
        // container to be left without a parent.
        presenter.bindView(rebound);

        assertNull(container.getParent());
        assertEquals("Where to?", text(rebound));
        assertEquals(DidiVoiceViewPresenter.STATE_LISTENING, presenter.getState());
        presenter.showReply("Going home");
        presenter.enterResultState("go home");
        presenter.removeView(DidiVoiceViewPresenter.REASON_RESULT);
        // The expected log fixes the order of callbacks across the whole dialogue; "remove 3" is
        // the REASON_RESULT value passed through to onRemove.
        assertEquals("[hide, hide, reply Going home, show, remove 3]", events.toString());
    }

    @Test
    public void interruptedWakeUpKeepsListeningOnlyInAMultiTurnDialogue() {
        DidiVoiceViewPresenter presenter = DidiVoiceViewPresenter.createWithoutScene(activity, new DidiVoiceView(activity), "s2");
        // With no action result set, the dialogue is single-turn, so the interrupted wake-up is
        // not handled.
        assertFalse(presenter.handleInterruptWakeUp());

        ActionResult action = new ActionResult();
        // The keep-listen tip is what makes the dialogue multi-turn, and it becomes the displayed
        // text once the wake-up is handled.
        action.keepListenTip = "Which road?";
        presenter.setActionResult(action);

        assertTrue(presenter.handleInterruptWakeUp());
        assertEquals("Which road?", text(presenter.view));
        // Removing the view, here with REASON_HINT, ends the multi-turn state.
        presenter.removeView(DidiVoiceViewPresenter.REASON_HINT);
        assertFalse(presenter.isMultiTurnDialogue());
    }

    private DidiVoiceViewPresenter.StateListener listener() {
        return new DidiVoiceViewPresenter.StateListener() {
            @Override
            public void onShow(DidiVoiceView view) {
                events.add("show");
            }

            @Override
            public void onHide(DidiVoiceView view) {
                events.add("hide");
            }

            @Override
            public void onReply(DidiVoiceView view) {
                events.add("reply " + text(view));
            }

            @Override
            public void onRemove(DidiVoiceView view, int reason) {
                events.add("remove " + reason);
            }
        };
    }

    private static String text(DidiVoiceView view) {
        // Assumes the view's first child is the TextView holding the shown text; if the layout
        // changes, both tests break.
        return ((TextView) view.getChildAt(0)).getText().toString();
    }
}
