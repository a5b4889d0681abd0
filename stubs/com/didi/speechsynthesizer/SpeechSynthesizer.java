// Stand-in for the speech-synthesizer SDK's engine: the SDK's own synthesis is not rebuilt, so Android's TextToSpeech speaks the text and its progress becomes the SDK's events.
package com.didi.speechsynthesizer;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.didi.speechsynthesizer.publicutility.SpeechError;

public class SpeechSynthesizer {

    public static final int ERROR_ENGINE = 1;

    private final TextToSpeech tts;
    private final SpeechSynthesizerListener listener;

    public SpeechSynthesizer(Context context, SpeechSynthesizerListener listener) {
        this.listener = listener;
        this.tts = new TextToSpeech(context.getApplicationContext(), status -> { });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                listener.onSpeechStart(SpeechSynthesizer.this);
            }

            @Override
            public void onDone(String utteranceId) {
                listener.onSynthesizeFinish(SpeechSynthesizer.this);
                listener.onSpeechFinish(SpeechSynthesizer.this);
            }

            @Override
            public void onError(String utteranceId) {
                listener.onError(SpeechSynthesizer.this, new SpeechError(ERROR_ENGINE, "speak failed"));
            }
        });
    }

    /** Returns 0 when the text was queued; otherwise the listener also hears the error. */
    public int speak(String text) {
        listener.onStartWorking(this);
        int result = tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.identityHashCode(this)));
        if (result != TextToSpeech.SUCCESS) {
            listener.onError(this, new SpeechError(ERROR_ENGINE, "speak failed"));
            return ERROR_ENGINE;
        }
        return 0;
    }

    public void cancel() {
        tts.stop();
        listener.onCancel(this);
    }
}
