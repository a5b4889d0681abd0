// Stand-in for the common map SDK's error: the map under a call is gone or lacks the API.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
