/*
 * Shared base that keeps one optional listener and an int state, and forwards state changes to
 * that listener.
 */
package com.didi.hawiinav.light;

import lightcallback.LightListener;
import app.marker.MarkerState;

public abstract class AbstractLightNotifier {
    public LightListener listener = null;
    public int state = 0;

    /**
     * True only for state 1 or 2, so the default 0 and every other value count as inactive.
     */
    public final boolean isActive() {
        return (1 == state || 2 == state);
    }

    public void setListener(LightListener listener) {
        this.listener = listener;
    }

    public void notifyListener(int requestId, MarkerState marker) {
        if (null == listener) {
            return;
        }

        listener.onStateChanged(requestId, marker);
    }
}
