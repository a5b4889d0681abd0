package storage;

import android.content.Context;

import com.peltelin.driver.app.HHDriverApplication;

import java.io.File;

/** Where the app keeps its own files, such as the channel file. */
public final class StorageHelper {

    private StorageHelper() {
    }

    /** The app's external files folder, or its internal files folder when no external storage is mounted. */
    public static File getStorageDir() {
        Context context = HHDriverApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Creates the folder, and any missing parents, when it is absent.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
