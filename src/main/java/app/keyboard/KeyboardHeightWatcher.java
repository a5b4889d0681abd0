/*
 * Detects the soft keyboard from how far the bottom of the window's visible frame moves between
 * layouts. bind registers a proxy listener on the root view's ViewTreeObserver, and both global
 * layouts and onLayoutChanged run checkKeyboardHeight. That method compares each reading with the
 * last accepted bottom kept in previousBottom. A drop of more than 250 pixels reports the keyboard
 * shown, with the drop as its height, and a rise of more than 250 reports it hidden.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.layout.LayoutListenerProxy;

/**
 * Detects the soft keyboard being shown or hidden from changes of the visible window frame.
 */
public class KeyboardHeightWatcher implements
        ViewTreeObserver.OnGlobalLayoutListener, LayoutWatcher {
    /**
     * Null until bind succeeds and again after unbind; checkKeyboardHeight returns at once while
     * it is null.
     */
    public View rootView;

    public KeyboardCallback callback;

    public final Rect visibleFrame = new Rect();

    /**
     * Last accepted visible bottom. Zero means there is no baseline yet, so the next differing
     * reading becomes the baseline; unbind does not reset it.
     */
    public int previousBottom = 0;

    /**
     * Consulted only on the baseline reading, where the root height minus the visible bottom is
     * taken as the keyboard height.
     */
    public boolean fullscreenMode = false;
    /**
     * The same proxy instance is added in bind and removed in unbind, so the removal matches the
     * registration.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new LayoutListenerProxy(this);

    public KeyboardHeightWatcher(boolean fullscreenMode) {
        this.fullscreenMode = fullscreenMode;
    }

    public KeyboardHeightWatcher() {
    }

    @Override
    public void bind(final View anchorView, final KeyboardCallback callback) {
        if (null == anchorView || null == callback) {
            return;
        }
        rootView = anchorView.getRootView();
        if (null == rootView) {
            return;
        }
        final ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        if (null != viewTreeObserver && viewTreeObserver.isAlive()) {
            // The callback is stored only when the listener can be registered; with a dead
            // observer, rootView is still kept but reporting stays off.
            this.callback = callback;
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void unbind(View anchorView) {
        this.callback = null;
        if (null != rootView) {
            final ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
        rootView = null;
    }

    @Override
    public void onGlobalLayout() {
        checkKeyboardHeight();
    }

    @Override
    public void onLayoutChanged() {
        checkKeyboardHeight();
    }

    public final void checkKeyboardHeight() {
        if (null == rootView) {
            return;
        }

        visibleFrame.bottom = 0;
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleBottom = visibleFrame.bottom;

        // Baseline case: with previousBottom 0 and visibleBottom 1200, fullscreen mode and a root
        // height of 2000 give a diff of 800, which is reported as shown; 1200 then becomes the
        // baseline either way.
        if (previousBottom != visibleBottom && previousBottom == 0) {
            if (fullscreenMode) {
                // fullscreen
                int diff = rootView.getHeight() - visibleBottom;

                if (diff > 250 && null != callback) {
                    callback.onKeyboardShown(diff);
                }
            }
            previousBottom = visibleBottom;
            return;
        }

        // A move under 150 folds small jitter into the baseline, so neither branch below fires; a
        // move of exactly 150 matches no branch and leaves the baseline unchanged.
        if (Math.abs(visibleBottom - previousBottom) < 150) {
            // abs height variation is small, reset height
            previousBottom = visibleBottom;
        }

        // Check keyboard state changes
        if (previousBottom - visibleBottom > 150) {
            // Drops between 150 and 250 only move the baseline. For example, 2000 falling to 1200
            // reports a height of 800.
            if ((previousBottom - visibleBottom) > 250) {
                if (null != callback) {
                    callback.onKeyboardShown(previousBottom - visibleBottom);
                }
            }
            previousBottom = visibleBottom;
        } else if (visibleBottom - previousBottom > 150) {
            // Hidden passes the new bottom rather than the change, so 1200 rising to 2000 reports
            // 2000.
            if ((visibleBottom - previousBottom) > 250) {
                if (null != callback) {
                    callback.onKeyboardHidden(visibleBottom);
                }
            }
            previousBottom = visibleBottom;
        }
    }
}
