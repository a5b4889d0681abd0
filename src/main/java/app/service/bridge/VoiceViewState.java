package app.service.bridge;

/**
 * The states of the voice assistant's view.
 */
public interface VoiceViewState {

    /** Told when the voice view shows, hides, is dismissed or is removed for a reason. */
    interface StateListener {
        void onShow(VoiceView voiceView);

        void onHide(VoiceView voiceView);

        void onDismiss(VoiceView voiceView);

        /**
         * Only removal carries a reason; show, hide and dismiss carry none.
         */
        void onRemove(VoiceView voiceView, int reason);
    }
}
