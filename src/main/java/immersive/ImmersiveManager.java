/*
 * Lazily created process-wide singleton holding one ActivityCallback; setCallback replaces any
 * earlier callback, and getCallback returns it or null.
 */
package immersive;

import android.app.Activity;

public class ImmersiveManager {

    public static ImmersiveManager instance = null;
    public ActivityCallback callback;

    /**
     * Synchronized so concurrent first calls create one instance, though the public field can
     * still be reassigned directly.
     */
    public static synchronized ImmersiveManager getInstance() {
        if (instance == null) {
            instance = new ImmersiveManager();
        }
        return instance;
    }

    public interface ActivityCallback {
        void onActivityReady(Activity activity);
    }

    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    public ActivityCallback getCallback() {
        return this.callback;
    }

}
