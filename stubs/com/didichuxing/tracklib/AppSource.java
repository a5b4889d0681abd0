// Stand-in for the safety-tracker SDK's app source: which app the tracker runs in.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DESIGNATED_DRIVER,
    DIDI_HITCHHIKING
}
