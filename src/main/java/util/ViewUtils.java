package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the voice assistant.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Removes the view from its parent; nothing for a null or detached view. */
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Hides the view; nothing for null. */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Shows the view; nothing for null. */
    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
