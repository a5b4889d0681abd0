// Stand-in for the security collector's battery receiver (obfuscated names kept): the sticky battery intent and the level it last gave.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BatteryReceiver {
    private static volatile String level = "";

    private BatteryReceiver() {
    }

    /** The sticky battery-changed intent, or null; keeps its level as a percentage. */
    public static Intent eertheetrunhteddhroryfyzeltqiq(Context context) {
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            int scale = intent.getIntExtra("scale", 100);
            int value = intent.getIntExtra("level", -1);
            level = value < 0 || scale <= 0 ? "" : String.valueOf(value * 100 / scale);
        }
        return intent;
    }

    /** The level the last battery intent gave, "" when none was read. */
    public static String eertheetrunhteddhroryfcqeqipo() {
        return level;
    }
}
