// Stand-in for the voice assistant SDK's wake-up scenes: the situation the assistant was woken for and the tip it shows.
package com.didi.map.sdk.assistant.ui;

public enum WakeScene {
    AVOID_JAM("Traffic ahead. Avoid the jam?"),
    FAST_ROUTE("A faster route is available. Switch?");

    private final String tip;

    WakeScene(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
