/*
 * Image picking contract that delivers the chosen image's Uri through ImageResultCallback,
 * optionally with a camera type.
 */
package app.contracts;

import android.net.Uri;

public interface ImagePicker {
    interface ImageResultCallback {
        void onUriReceived(Uri uri);
    }

    void pickImage(ImageResultCallback callback);
    void pickImage(int cameraType, ImageResultCallback callback);
}
