// Stand-in for the host SDK's speech player. The speech engine is not rebuilt: each text is logged as a speech task.
package com.didi.sdk.business.api;

import java.util.concurrent.atomic.AtomicInteger;

/** Speaks texts as numbered tasks; with no engine here, a task is logged and ends at once. */
public final class TtsPlayer {
    private static final TtsPlayer INSTANCE = new TtsPlayer();

    private final AtomicInteger nextTaskId = new AtomicInteger(1);

    private TtsPlayer() {
    }

    public static TtsPlayer getInstance() {
        return INSTANCE;
    }

    /** Returns the id of the speech task, which {@link #stop(int)} takes. */
    public int speak(String text, int priority) {
        int taskId = nextTaskId.getAndIncrement();
        Logger2.getInstance().info("TtsPlayer", "speak #" + taskId + " (priority " + priority + "): " + text);
        return taskId;
    }

    public void stop(int taskId) {
        Logger2.getInstance().info("TtsPlayer", "stop #" + taskId);
    }
}
