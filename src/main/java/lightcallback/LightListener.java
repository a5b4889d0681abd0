package lightcallback;

import app.marker.MarkerState;

/**
 * Told when a traffic light's marker state changes (AbstractLightNotifier.notifyListener).
 */
public interface LightListener {
    /**
     * Called with the request's id and the marker's new state.
     */
    void onStateChanged(int requestId, MarkerState marker);
}
