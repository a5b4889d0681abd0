/*
 * Declares the abstract camera controller contract built on android.hardware.Camera. Subclasses
 * open and release the device, drive preview, focus, flash, exposure and zoom, set sizes, and
 * report capabilities through CameraSettings. The base class itself only stores the camera id, the
 * Camera handle and an orientation, and exposes the first two through getters. Nested value types
 * carry sizes, weighted focus rectangles and labeled string lists. Three single-method interfaces
 * carry error, autofocus and focus results back to callers.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

import java.util.List;

/**
 * The only constructor fixes cameraId, while camera and orientation are public mutable fields left
 * for subclasses or callers to assign; camera stays null until one of them does.
 */
public abstract class CameraController {
    public static final String TAG = "CameraController";
    // 相机Id
    public final int cameraId;
    // 摄像头
    public Camera camera;
    // 相机方向
    public int orientation;

    public abstract void release();

    public abstract void reconnect() throws CameraControllerException;

    public abstract void setFocusListener(FocusListener listener);

    public abstract String getFlashMode();

    public abstract void setFlashMode(String mode);

    public abstract String getFocusMode();

    public abstract boolean setFocusAreas(List<FocusArea> areas);

    public abstract int getMaxFocusAreas();

    public abstract int getMaxMeteringAreas();

    public abstract void setAutoExposureLock(boolean lock);

    public abstract int getExposureCompensation();

    public abstract void setExposureCompensation(int compensation);

    public abstract void setPreviewDisplay(SurfaceHolder holder) throws CameraControllerException;

    public abstract void setPreviewTexture(SurfaceTexture texture) throws CameraControllerException;

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void setZoom(int zoom);

    public abstract int getZoom();

    public abstract boolean setZoomRatio(float ratio);

    public abstract void setPreviewCallback(Camera.PreviewCallback callback);

    public abstract boolean isPreviewing();

    public abstract Size getPreviewSize();

    public abstract String getColorEffect();

    public abstract void setColorEffect(String effect);

    public abstract void setPreviewSize(int width, int height);

    public abstract void setPictureSize(int width, int height);

    public abstract Size getPictureSize();

    public abstract void close();

    public abstract boolean isOpened();

    public abstract void unlock();

    public abstract int getDisplayOrientation();

    public abstract boolean isAutoFocusSupported();

    public boolean isFlipped() {
        return false;
    }

    public abstract CameraSettings getSettings() throws CameraControllerException;

    /**
     * Returns whatever was last stored in camera, possibly null, which lets callers work with the
     * raw handle directly instead of through the abstract methods.
     */
    public Camera getCamera() {
        return this.camera;
    }

    public abstract void autoFocus(AutoFocusCallback callback, boolean enabled);

    public abstract void setRecordingHint(boolean hint);

    public int getCameraId() {
        return this.cameraId;
    }

    public CameraController(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Immutable width and height pair that works as a map or set key, because equals and hashCode
     * both use exactly these two fields.
     */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Any non-Size argument, null included, gives false because instanceof fails; a subclass
         * instance with the same dimensions counts as equal.
         */
        public boolean equals(Object o) {
            if (!(o instanceof Size)) {
                return false;
            } else {
                Size that = (Size) o;
                return this.width == that.width && this.height == that.height;
            }
        }

        /**
         * Multiplies width by 31 and adds height, e.g. 1920x1080 gives 1920*31+1080 = 60600; equal
         * sizes always hash alike, and very large dimensions wrap in int arithmetic.
         */
        public int hashCode() {
            return this.width * 31 + this.height;
        }
    }

    public static class LabeledItems {
        public final List<String> items;
        public final String label;

        public LabeledItems(List<String> items, String label) {
            this.items = items;
            this.label = label;
        }
    }

    /**
     * Pairs a rectangle with an integer weight for setFocusAreas; the Rect is held by reference,
     * so later changes to it show through.
     */
    public static class FocusArea {
        public final Rect rect;
        public final int weight;

        public FocusArea(Rect rect, int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

    public interface ErrorCallback {
        void onError();
    }

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    public interface FocusListener {
        void onFocused(boolean focused);
    }

    /**
     * Plain mutable holder returned by getSettings; each field starts as null, 0, 0f or false
     * until an implementation fills it.
     */
    public static class CameraSettings {
        public List<Size> supportedPreviewSizes;
        public List<Size> supportedVideoSizes;
        public List<Size> supportedPictureSizes;
        public List<String> supportedFocusModes;
        public float focalLength;
        public List<Integer> supportedPreviewFormats;
        public int previewFormat;
        public int maxZoom;
        public List<String> supportedAntibandingModes;
        public boolean smoothZoomSupported;

        public CameraSettings() {
        }
    }
}
