// Stand-in for the voice assistant SDK's dialogue view: a plain text view that shows the current query, prompt, reply or hint.
package com.didi.map.sdk.assistant.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DidiVoiceView extends FrameLayout {
    public static final int MODE_QUERY = 0;
    public static final int MODE_LISTENING = 1;
    public static final int MODE_REPLY = 2;
    public static final int MODE_RESULT = 3;
    public static final int MODE_HINT = 4;

    private final TextView textView;
    private int mode = MODE_QUERY;
    private float volume;
    private int delay;
    private boolean listenContinuous;

    public DidiVoiceView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    public void showQuery(CharSequence query) {
        mode = MODE_QUERY;
        textView.setText(query);
    }

    public void showPrompt(String prompt) {
        showPromptWithFlag(prompt, false);
    }

    public void showPromptWithFlag(String prompt, boolean listenContinuous) {
        mode = MODE_LISTENING;
        this.listenContinuous = listenContinuous;
        textView.setText(prompt);
    }

    public void showReply(String reply) {
        mode = MODE_REPLY;
        textView.setText(reply);
    }

    public void showListening() {
        mode = MODE_LISTENING;
    }

    public void showResult() {
        mode = MODE_RESULT;
    }

    public void showHint(String hint) {
        mode = MODE_HINT;
        textView.setText(hint);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /** The container this view was added to, or null while it is detached. */
    public View getVoiceViewParent() {
        return getParent() instanceof View ? (View) getParent() : null;
    }
}
