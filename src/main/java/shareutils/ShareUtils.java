package shareutils;

import android.content.Context;
import android.widget.Toast;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.List;

/**
 * Toasts of the share panel and the saved order of its items.
 */
public final class ShareUtils {
    public static final String PREFS = "share_items";

    private ShareUtils() {
    }

    /** Shows the text; context null means the application. */
    public static void showToast(String text, Context context) {
        Context c = context != null ? context : HHDriverApplication.getInstance();
        // With no context and no application yet, nothing is shown.
        if (c != null) Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }

    /** Saves the items' platforms, comma separated, in their order. */
    public static void saveShareItems(Context context, List<OneKeyShareInfo> items) {
        StringBuilder sb = new StringBuilder();
        for (OneKeyShareInfo item : items) {
            // Null items and items without a platform are skipped, so the saved text names
            // platforms only.
            if (item == null || item.platform == null) continue;
            // A comma goes before every name but the first: two items give "X,Y".
            if (sb.length() > 0) sb.append(',');
            sb.append(item.platform.name());
        }
        // An empty list saves the empty string.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("platforms", sb.toString()).apply();
    }
}
