// Stand-in for the safety-tracker SDK's extra data handed with the context.
package com.didichuxing.tracklib;

public class TrackerExtraData {
    private final String extraInfo;

    public TrackerExtraData(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
