package app.keyboard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard watcher reports the keyboard's height when the visible frame shrinks by
 * more than 250 px, and the frame bottom when it grows back; in full screen the first layout
 * already reports an open keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightWatcherTest {

    @Test
    public void reportsKeyboardHeightWhenShownAndBottomWhenHidden() {
        Window window = new Window(RuntimeEnvironment.getApplication());
        Events events = new Events();
        new KeyboardHeightWatcher().bind(window, events);

        // The first layout only sets the baseline frame and reports nothing.
        window.showFrame(1800);
        // A 100 px drop is under the 250 px threshold, so nothing is reported.
        window.showFrame(1700);
        // 1800 − 1100 = 600 px, reported as the keyboard height.
        window.showFrame(1100);
        // Growing back reports the new frame bottom, 1800.
        window.showFrame(1800);

        assertEquals(java.util.Arrays.asList("shown 600", "hidden 1800"), events.seen);
    }

    @Test
    public void fullScreenReportsAnOpenKeyboardOnTheFirstLayout() {
        Window window = new Window(RuntimeEnvironment.getApplication());
        // The view is laid out 1800 px high so the full-screen watcher measures from its first
        // layout: 1800 − 1200 = 600.
        window.layout(0, 0, 1080, 1800);
        Events events = new Events();
        new KeyboardHeightWatcher(true).bind(window, events);

        window.showFrame(1200);

        assertEquals(java.util.Collections.singletonList("shown 600"), events.seen);
    }

    /** A root view whose visible window frame ends where the test says. */
    static class Window extends View {
        int frameBottom;

        Window(Context context) {
            super(context);
        }

        void showFrame(int bottom) {
            frameBottom = bottom;
            // Dispatching a global layout drives the watcher as a real layout pass would.
            getViewTreeObserver().dispatchOnGlobalLayout();
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Only the bottom changes; width and top are fixed.
            outRect.set(0, 0, 1080, frameBottom);
        }
    }

    static class Events implements KeyboardCallback {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onKeyboardShown(int keyboardHeight) {
            seen.add("shown " + keyboardHeight);
        }

        @Override
        public void onKeyboardHidden(int bottom) {
            seen.add("hidden " + bottom);
        }
    }
}
