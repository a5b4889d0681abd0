/*
 * Declares the camera-count query that concrete managers such as CameraManager implement.
 */
package app.camera;

public abstract class CameraManagerBase {

    public abstract int getCameraCount();

}
