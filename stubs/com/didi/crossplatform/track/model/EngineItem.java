// Stand-in for the cross-platform track SDK's engine items: the common indicators an event reports.
package com.didi.crossplatform.track.model;

public class EngineItem {
    public enum CommonIndicator { DOWNLOAD, LOAD, RENDER }
}
