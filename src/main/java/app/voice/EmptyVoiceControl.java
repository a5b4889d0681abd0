package app.voice;

import java.util.Map;

/**
 * No-op implementation, so callers can hold a VoiceControl without null checks when no real engine
 * is used.
 */
public class EmptyVoiceControl implements VoiceControl{
    @Override
    public void cancel() {
        //Doing nothing
    }

    @Override
    public void release() {
        //Doing nothing
    }

    @Override
    public void stop() {
        //Doing nothing
    }

    @Override
    public void wakeUp(Map extras) {
        //Doing nothing
    }

    @Override
    public void start(Map extras) {
        //Doing nothing
    }
}
