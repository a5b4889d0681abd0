// Stand-in for the ad SDK: no ad service is reachable, so each listener is told at once that no ad was shown.
package ads;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AdListener.Callback callback) {
        if (callback != null) {
            callback.onAdFailed(null);
        }
    }
}
