// Stand-in for the POI-select SDK's departure pin view: only its animation-finished callback type.
package com.didi.sdk.map.mappoiselect.widget;

public class DepartureMarkerView {
    public interface AnimationFinishListener {
        void onFinish();
    }
}
