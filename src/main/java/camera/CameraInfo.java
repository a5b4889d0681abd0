package camera;

/**
 * What the video encoder needs to know of the camera: the scale of its frames, which way it faces
 * and how its image is turned.
 */
public interface CameraInfo {
    float getScale();

    boolean isFrontFacing();

    /**
     * A whole-number rotation; getScale and isFrontFacing describe the same camera.
     */
    int getRotation();
}
