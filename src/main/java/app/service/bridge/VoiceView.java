package app.service.bridge;

import android.view.View;

/**
 * The voice assistant's view as the page sees it: the layout that holds it.
 */
public interface VoiceView {
    /**
     * Returns the layout that holds the voice view, not the voice view itself.
     */
    View getVoiceViewParent();
}
