/*
 * Two tests. The first stores two text contents and per-key suggestion lists in the provider
 * singleton; it expects random picks to come from what was stored, an empty second list under the
 * same key not to erase the first, and an unknown key to report no suggestions and give an empty
 * string. The second builds an activity, shows an assistant dialog holding a text view, expects
 * the view to be attached while the dialog shows, and expects the dismiss listener to have been
 * called once the main looper has run after the dismiss.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.didi.map.sdk.assistant.AssistantDialog;
import com.didi.map.sdk.assistant.net.bubble.TextContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Bubble texts and suggestions are picked from what was stored; the dialog shows its view and reports dismissal. */
@RunWith(RobolectricTestRunner.class)
public class BubbleTextProviderTest {

    @Test
    public void picksStoredTextsAndSuggestions() {
        BubbleTextProvider provider = BubbleTextProvider.getInstance();
        // Two separate objects; since the pick is random, the check only asks whether the result
        // is one of them.
        List<TextContent> contents = Arrays.asList(new TextContent(), new TextContent());
        provider.setTextContents(contents);
        assertTrue(contents.contains(provider.pickRandomContent()));

        provider.putSuggestions("nav", Arrays.asList("go home"));
        // The empty list under the same key is expected to leave go home in place.
        provider.putSuggestions("nav", Collections.emptyList());
        assertTrue(provider.hasSuggestions("nav"));
        assertEquals("go home", provider.pickRandomSuggestion("nav"));
        assertFalse(provider.hasSuggestions("search"));
        // An unknown key gives an empty string, not null.
        assertEquals("", provider.pickRandomSuggestion("search"));
    }

    @Test
    public void dialogShowsViewAndReportsDismiss() {
        // setup() takes the activity through to resumed, so the dialog has a live window to show
        // in.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            TextView view = new TextView(controller.get());
            AtomicBoolean dismissed = new AtomicBoolean();
            AssistantDialog dialog = DialogBuilder.create().setView(view)
                    .setDismissListener(d -> dismissed.set(true)).build(controller.get());
            dialog.show();
            assertTrue(dialog.isShowing() && view.getParent() != null);
            dialog.dismiss();
            // The dismiss listener is expected to have run only after the main looper has
            // processed what the dismiss posted.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dismissed.get());
        } finally {
            // Destroys the activity even when an assertion fails.
            controller.destroy();
        }
    }
}
