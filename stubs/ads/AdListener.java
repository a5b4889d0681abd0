// Stand-in for the ad SDK's listener types.
package ads;

import android.app.Activity;

public interface AdListener {
    /** Told whether the ad was shown. */
    interface Callback {
        void onAdFailed(Activity activity);

        void onAdShown(Activity activity);
    }
}
