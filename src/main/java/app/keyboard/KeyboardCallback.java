package app.keyboard;

/**
 * Receives keyboard state; both methods are passed the visible frame bottom.
 */
public interface KeyboardCallback {
    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden(int bottom);
}
