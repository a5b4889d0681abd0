/*
 * Declares the control and lifecycle operations of a voice component, from start and pause through
 * error handling to teardown.
 */
package app.assistant;

public interface VoiceController {

    void release();

    void reset();

    void setEnabled(boolean enabled);

    void cancel();

    void start();

    void resume();

    void pause();

    void onError();

    void destroy();
}
