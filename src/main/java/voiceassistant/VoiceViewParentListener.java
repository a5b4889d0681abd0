package voiceassistant;

import app.service.bridge.VoiceView;
import app.service.bridge.VoiceViewState;
import util.ViewUtils;

/**
 * Listener for voice view state changes that coordinates visibility
 * of the voice view parent layout with the voice view it contains.
 */
public class VoiceViewParentListener implements VoiceViewState.StateListener {

    /**
     * The parent layout is hidden while the voice view shows and shown again only on dismiss.
     */
    @Override
    public void onShow(VoiceView voiceView) {
        // Hide the parent of the voice view
        if (voiceView != null) {
            ViewUtils.hideView(voiceView.getVoiceViewParent());
        }
    }

    /**
     * Leaves the parent as it was, so after a hide it stays hidden until dismiss.
     */
    @Override
    public void onHide(VoiceView voiceView) {
        // No action on hide
    }

    @Override
    public void onDismiss(VoiceView voiceView) {
        // Show the parent when voice view is dismissed
        if (voiceView != null) {
            ViewUtils.showView(voiceView.getVoiceViewParent());
        }
    }

    /**
     * A removal hides the parent just like a show, whatever the int argument holds.
     */
    @Override
    public void onRemove(VoiceView voiceView, int i) {
        // Hide when voice view is removed
        if (voiceView != null) {
            ViewUtils.hideView(voiceView.getVoiceViewParent());
        }
    }
}
