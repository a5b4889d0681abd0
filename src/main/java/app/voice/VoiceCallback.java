/*
 * Receives status, volume, result, event and error notifications from a speech recognition
 * session.
 */
package app.voice;

public interface VoiceCallback {

    void onError(int error);

    void onVolume(float v);

    void onSpeechStart();

    void onBegin();

    void onRecordEnd();

    void onResult(Object obj);

    void onEvent(Object obj);

    void onMessage(String msg);
}
