package app.keyboard;

/**
 * Receives keyboard state: shown with the keyboard's height, hidden with the visible frame bottom.
 */
public interface KeyboardCallback {
    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden(int bottom);
}
