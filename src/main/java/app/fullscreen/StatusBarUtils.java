package app.fullscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * util for applying full screen
 */
public final class StatusBarUtils {

    /**
     * Cached status bar height in pixels; stays 0 until getStatusBarHeight finds the system dimen,
     * and is shared by every caller.
     */
    public static int statusBarHeight;

    /**
     * The global full screen switch.
     */
    public static boolean isFullScreenSupported() {
        return true;
    }

    /**
     * Only the light-status-bar bit is changed and layout-fullscreen is added; other flags already
     * on the decor view are kept.
     */
    public static void applySystemUiFlags(View decorView, boolean setDark, boolean hasTransparentStatusBar) {
        if (decorView == null) {
            return;
        }
        int systemUiFlags = decorView.getSystemUiVisibility();
        if (hasTransparentStatusBar) {
            systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // setDark true clears the light-status-bar flag, false sets it.
        if (setDark) {
            systemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(systemUiFlags);
    }

    /**
     * set full screen
     *
     * @param activity target activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity, true);
    }

    /**
     * set full screen
     *
     * @param activity target activity
     */
    public static void setTransparentStatusBar(Activity activity, boolean useDarkTextColorOnViceStatusBar) {
        if (activity != null && isFullScreenSupported()) {
            applyTransparentStatusBar(activity, useDarkTextColorOnViceStatusBar);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyTransparentStatusBar(Activity activity, boolean useDarkTextColorOnViceStatusBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Translucent status must be cleared and system bar backgrounds drawn, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all existing system UI flags; applySystemUiFlags afterwards adds only the
        // light-bar bit on top.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.setStatusBarColor(Color.TRANSPARENT);

        applySystemUiFlags(window.getDecorView(), !useDarkTextColorOnViceStatusBar, true);
    }

    /**
     * get height of status bar
     *
     * @param context context, can be application or activity context
     * @return height in pixel
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // The cache is bypassed on Huawei devices, so there the dimen is looked up again on every
        // call; elsewhere the first positive value is reused.
        if (statusBarHeight > 0 && !RomUtils.getManufacturer().equals(RomUtils.HUAWEI)) {
            return statusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is missing, the previous cached value is returned, which is 0 when nothing
        // was ever found.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * reset status bar to default color
     *
     * @param activity typically, activity context
     */
    public static void resetStatusBar(Activity activity) {
        if (activity != null && isFullScreenSupported()) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            window.setStatusBarColor(Color.WHITE);

            // Passing false for both leaves the light-status-bar flag set and does not clear
            // layout-fullscreen.
            applySystemUiFlags(window.getDecorView(), false, false);
        }
    }

    /**
     * Helper function convert dp to px
     * @param context Activity/Application, etc
     * @param dp float value of dimension in DP, need to be convert
     * @return int value in PX
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int)((dp * density) + 0.5f);
    }

}
