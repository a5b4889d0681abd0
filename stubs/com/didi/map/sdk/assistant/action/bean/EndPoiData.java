// Stand-in for the voice assistant SDK's end-point data: the place a voice action names.
package com.didi.map.sdk.assistant.action.bean;

public class EndPoiData {

    public static class BaseInfo {
    }
}
