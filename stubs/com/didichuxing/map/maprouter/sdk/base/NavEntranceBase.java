// Stand-in for the map-router SDK's navigation entrance base and its view.
package com.didichuxing.map.maprouter.sdk.base;

import android.content.Context;
import android.widget.FrameLayout;

public class NavEntranceBase {
    public static class EntranceView extends FrameLayout {
        public EntranceView(Context context) {
            super(context);
        }
    }
}
