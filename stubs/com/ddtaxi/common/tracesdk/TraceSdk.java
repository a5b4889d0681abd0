// Stand-in for the trace SDK: traces go to the maker's trace host, which is not here, so a tag is only logged.
package com.ddtaxi.common.tracesdk;

import android.content.Context;
import android.util.Log;

public final class TraceSdk {
    private TraceSdk() {
    }

    public static void trace(Context context, String tag) {
        Log.d("TraceSdk", "trace " + tag);
    }
}
