package app.layout;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import app.keyboard.LayoutWatcher;

/**
 * Global-layout listener that passes each layout pass on to a watcher, holding it weakly so the view tree does not
 * keep the watcher alive.
 */
public class LayoutListenerProxy implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WeakReference<LayoutWatcher> watcher;

    public LayoutListenerProxy(LayoutWatcher watcher) {
        this.watcher = new WeakReference<>(watcher);
    }

    @Override
    public void onGlobalLayout() {
        // Once the watcher has been collected, layout passes are ignored; the proxy stays
        // registered until it is removed.
        LayoutWatcher target = watcher.get();
        if (target != null) {
            target.onLayoutChanged();
        }
    }
}
