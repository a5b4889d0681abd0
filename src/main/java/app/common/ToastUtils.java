/*
 * Shows toast messages built from plain text, a string resource or a format string with arguments.
 * Every method ends in showToast, which builds the toast with Toast.makeText and shows it at once;
 * the variants taking no duration use Toast.LENGTH_SHORT.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Any instantiation fails with AssertionError, so only the static methods are usable.
     */
    public ToastUtils() {
        throw new AssertionError();
    }

    /**
     *  Show toast message
     */
    public static void showToast(Context context, CharSequence message, int duration) {
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast.makeText(context, message, duration).show();
    }

    public static void showToastText(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showResToast(Context context, int resId) {
        // getText keeps any styling in the resource text, while the format variants use getString
        // because String.format needs a plain String.
        showToast(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     *  Show toast message with specific duration
     */
    public static void showResToastWithDuration(Context context, int resId, int duration) {
        showToast(context, context.getResources().getText(resId), duration);
    }

    public static void showFormattedToast(Context context, String format, int duration, Object... args) {
        // String.format uses the default locale and throws IllegalFormatException when the
        // arguments do not fit the format.
        String message = String.format(format, args);
        showToast(context, message, duration);
    }

    public static void showFormattedToastShort(Context context, String format, Object... args) {
        String message = String.format(format, args);
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showResFormattedToast(
            Context context, int formatResId, int duration, Object... args) {
        Resources res = context.getResources();
        String format = res.getString(formatResId);
        String message = String.format(format, args);
        showToast(context, message, duration);
    }

    public static void showResFormattedToastShort(Context context, int formatResId, Object... args) {
        Resources res = context.getResources();
        String format = res.getString(formatResId);
        String message = String.format(format, args);
        showToast(context, message, Toast.LENGTH_SHORT);
    }
}
