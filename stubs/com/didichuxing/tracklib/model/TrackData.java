// Stand-in for the safety-tracker SDK's tracked event: its time stamp in ms.
package com.didichuxing.tracklib.model;

public interface TrackData {
    long getTimeStamp();
}
