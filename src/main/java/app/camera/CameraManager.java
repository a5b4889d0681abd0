/*
 * Reports how many cameras the device has through the legacy android.hardware.Camera API.
 */
package app.camera;

import android.hardware.Camera;

public class CameraManager extends CameraManagerBase {

    public static final String controllerName = "CControllerManager1";

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

}
