// Stand-in for the QR-scan module's camera error.
package com.didi.sdk.foundation.qrscan.camera3.cameracontroller;

public class CameraControllerException extends Exception {
    public CameraControllerException(String message) {
        super(message);
    }
}
