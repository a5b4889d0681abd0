package presenter;

import android.view.View;

import util.ViewUtils;

/**
 * Takes the voice view's container off the screen when the dialogue ends.
 */
public final class ViewRemover {
    private ViewRemover() {
    }

    public static void remove(View view) {
        // Delegates to ViewUtils.detach.
        ViewUtils.detach(view);
    }
}
