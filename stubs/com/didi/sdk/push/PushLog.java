// Stand-in for the push transport SDK's log switch: keeps the level the app sets.
package com.didi.sdk.push;

public final class PushLog {
    private static volatile int level = 8;

    private PushLog() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }
}
