// Stand-in for the POI-select SDK's home-page departure pin: nothing is drawn, so its animation finishes at once.
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

public class HpDepartureMarker {
    public void startAnimation(DepartureMarkerView.AnimationFinishListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
