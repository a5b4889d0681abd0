/*
 * Keeps track of which navigation screen currently holds the voice-assistant callbacks, and
 * decides when to show a voice-guide bubble. A single lazily created instance holds one callback
 * per page. Entering the nav or main page stores that page's callback and tells VoiceManager the
 * current page name; exiting clears it. The bubble check combines the current user id, an Apollo
 * toggle, per-user prefs (a used flag and a last show time) and whether a main-page callback is
 * registered. The report methods forward bubble show and click events with coordinates and the
 * user id.
 */
package voiceassistant;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.business.VoiceGuideReporter;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import app.log.NavUtils;
import app.log.MapRouterLog;
import app.log.VoiceAssistPrefs;

import app.userinfo.UserInfoProvider;

public class NaviPageManager {
    public static final String LOG_TAG = "voas_VAManager";
    public static final String LOG_PREFIX = "voas_";

    /**
     * Assigned by getInstance on its first call.
     */
    public static NaviPageManager instance;
    public NaviVoiceController navPageCallback;
    public NaviPoiCallback mainPageCallback;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check under the class lock stops two racing first callers from each building one.
     */
    public static NaviPageManager getInstance() {
        if (instance == null) {
            synchronized (NaviPageManager.class) {
                if (instance == null) {
                    instance = new NaviPageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the page name before storing the controller and before onNavPageEnter runs, so
     * VoiceManager already reports "navi_page" when it is notified.
     */
    public void enterNavPage(NaviVoiceController controller) {
        VoiceManager.getInstance().setCurrentPage("navi_page");
        this.navPageCallback = controller;
        VoiceManager.getInstance().onNavPageEnter();
    }

    /**
     * Clears the controller before sending the exit notice, so getNavPageCallback returns null
     * from then on; the current page name is not changed here.
     */
    public void exitNavPage() {
        this.navPageCallback = null;
        VoiceManager.getInstance().onNavPageExit();
    }

    public NaviVoiceController getNavPageCallback() {
        return this.navPageCallback;
    }

    /**
     * Unlike enterNavPage, this sends VoiceManager no enter notification, only the page name.
     */
    public void enterMainPage(NaviPoiCallback callback) {
        this.mainPageCallback = callback;
        VoiceManager.getInstance().setCurrentPage("main_page");
    }

    /**
     * Through clearCallbacks this also drops the nav-page controller, not just the main-page
     * callback.
     */
    public void exitMainPage() {
        VoiceManager.getInstance().onMainPageExit();
        clearCallbacks();
    }

    public void clearCallbacks() {
        if (this.mainPageCallback != null) {
            this.mainPageCallback = null;
        }
        if (this.navPageCallback != null) {
            this.navPageCallback = null;
        }
    }

    public NaviPoiCallback getMainPageCallback() {
        return this.mainPageCallback;
    }

    /**
     * Stores the time j under the current user id; if the context is null or the user id is empty,
     * it only logs and stores nothing.
     */
    public void setSelfNavLastShowTime(Context context, long j) {
        String mUserId = UserInfoProvider.getInstance().getProvider().getUserId();
        if (context != null) {
            if (!TextUtils.isEmpty(mUserId)) {
                VoiceAssistPrefs.getInstance(context).setLastShowTime(mUserId, j);
            } else {
                MapRouterLog.e(LOG_TAG, "setSelfNavLastShowVoiceGuideTime failed for mUserId is null");
            }
        } else {
            MapRouterLog.e(LOG_TAG, "setSelfNavLastShowVoiceGuideTime failed for context is null");
        }
    }

    /**
     * Returns true only when every check passes, in this order: non-null context, non-empty user
     * id, Apollo toggle present and allowed, user not marked as used, no show recorded on the same
     * day, and no main-page callback registered. Each failed check logs its reason and returns
     * false.
     */
    public boolean shouldShowNavGuideBubble(Context context) {
        if (context == null) {
            MapRouterLog.e(LOG_TAG, "shouldShowNavGuideBubble return false for context is null");
            return false;
        }
        String mUserId = UserInfoProvider.getInstance().getProvider().getUserId();
        if (TextUtils.isEmpty(mUserId)) {
            MapRouterLog.e(LOG_TAG, "shouldShowNavGuideBubble return false for userId is null");
            return false;
        }
        IToggle toggle = Apollo.getToggle("map_hmi_didi_assistant_guide");
        if (toggle == null || !toggle.allow()) {
            MapRouterLog.e(LOG_TAG, "shouldShowNavGuideBubble return false for Apollo");
            return false;
        } else if (VoiceAssistPrefs.getInstance(context).isUsed(mUserId)) {
            MapRouterLog.i(LOG_TAG, "shouldShowNavGuideBubble return false for isUsedVoiceassist");
            return false;
        } else {
            long lastShowTime = VoiceAssistPrefs.getInstance(context).getLastShowTime(mUserId);
            // A stored time of 0 or less counts as never shown, so isSameDay is skipped. For
            // example, a fresh user with 0 stored falls through to the callback check.
            if (lastShowTime > 0 && NavUtils.isSameDay(lastShowTime)) {
                MapRouterLog.i(LOG_TAG, "shouldShowNavGuideBubble return false for today have show");
                return false;
            } else if (this.mainPageCallback != null) {
                MapRouterLog.i(LOG_TAG, "shouldShowNavGuideBubble return false for current is self driving ");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Does nothing when latLng is null; only a missing user id is logged.
     */
    public void reportGuideBubbleInNavShow(LatLng latLng, String str) {
        String mUserId = UserInfoProvider.getInstance().getProvider().getUserId();
        if (TextUtils.isEmpty(mUserId)) {
            MapRouterLog.e(LOG_TAG, "VAGuideBubbleInNavShow failed for mUserId is null");
        } else if (latLng != null) {
            VoiceGuideReporter.reportBubbleShow(latLng.latitude, latLng.longitude, mUserId, str);
        }
    }

    /**
     * Writes the used flag that shouldShowNavGuideBubble reads, so passing true stops the bubble
     * for this user from then on. The context is not null-checked here.
     */
    public void setGuideBubbleInNavClicked(Context context, boolean z) {
        String mUserId = UserInfoProvider.getInstance().getProvider().getUserId();
        if (TextUtils.isEmpty(mUserId)) {
            MapRouterLog.e(LOG_TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
        } else {
            VoiceAssistPrefs.getInstance(context).setUsed(mUserId, z);
        }
    }

    /**
     * Like reportGuideBubbleInNavShow, this skips the report silently when latLng is null.
     */
    public void reportGuideBubbleInNavClicked(LatLng latLng, String str) {
        String mUserId = UserInfoProvider.getInstance().getProvider().getUserId();
        if (TextUtils.isEmpty(mUserId)) {
            MapRouterLog.e(LOG_TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
        } else if (latLng != null) {
            VoiceGuideReporter.reportBubbleClick(latLng.latitude, latLng.longitude, mUserId, str);
        }
    }
}
