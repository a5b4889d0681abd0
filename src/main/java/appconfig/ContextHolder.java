package appconfig;

import android.content.Context;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * The application context under another name.
 */
public final class ContextHolder {

    private ContextHolder() {
    }

    /**
     * Returns the application object, which lives as long as the process.
     */
    public static Context getContext() {
        return HHDriverApplication.getInstance();
    }
}
