// Stand-in for the ad SDK: no ad service is reachable, so a plain placeholder stands for the ad on the current page; with no page to show it on, the ad fails.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.didi.sdk.business.api.ActivityService;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Shows the placeholder ad on the top page and tells the listener it was shown, else that it failed. */
    public void addListener(AdListener.Callback callback) {
        Activity activity = ActivityService.getInstance().topActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailed(activity);
            }
            return;
        }
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if (callback != null) {
            callback.onAdShown(activity);
        }
    }
}
