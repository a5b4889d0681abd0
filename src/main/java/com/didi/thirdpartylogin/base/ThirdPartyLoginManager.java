/*
 * Holds process-wide login state in static fields: the registered providers, a one-key login, and
 * the log and track listeners. Providers are added with addLogin, which creates the list on first
 * use, and are looked up by platform name. Lookups and hasAvailableLogin skip providers whose
 * isAvailable is false, while refreshLoginList replaces the list with only the available ones.
 * Logging runs synchronously on the caller's thread, while trackEvent hands each event to a single
 * background thread. None of this static state is synchronized.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    public static List<AbsThirdPartyLoginBase> loginList;
    public static ThirdPartyLoginLogListener logListener;
    public static AbsOneKeyLogin oneKeyLogin;
    public static ThirdPartyLoginTrackListener trackListener;
    /**
     * A single worker thread, so tracked events run in the order they were submitted.
     */
    private static final ExecutorService trackExecutor = Executors.newSingleThreadExecutor();

    public static boolean hasAvailableLogin() {
        if (loginList == null) {
            return false;
        }
        for (AbsThirdPartyLoginBase login : loginList) {
            if (login.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener trackListener) {
        ThirdPartyLoginManager.trackListener = trackListener;
    }

    public static void removeLogin(AbsThirdPartyLoginBase login) {
        if (loginList == null) {
            return;
        }
        loginList.remove(login);
    }

    /**
     * Returns the first match in insertion order that is also available. Returns null for an empty
     * name, when no list exists yet, or when nothing matches.
     */
    public static AbsThirdPartyLoginBase findLogin(String platformName) {
        if (TextUtils.isEmpty(platformName)) {
            return null;
        }
        if (loginList != null) {
            for (AbsThirdPartyLoginBase login : loginList) {
                if (platformName.equals(login.getPlatformName()) && login.isAvailable()) {
                    return login;
                }
            }
        }
        return null;
    }


    public static List<AbsThirdPartyLoginBase> getLoginList() {
        return loginList;
    }

    /**
     * A null provider is logged and ignored. Duplicates are not checked, so adding the same
     * provider twice puts it in the list twice.
     */
    public static void addLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (loginList == null) {
            loginList = new ArrayList<AbsThirdPartyLoginBase>();
        }
        log("addThirdPartyLogin :" + login.getPlatformName());
        loginList.add(login);
    }


    @Deprecated
    public static void trackLegacyEvent(AbsThirdPartyLoginBase login, String category) {
    }

    @Deprecated
    public static void reportTrackError(String msg, AbsThirdPartyLoginBase login) {
        // Runs synchronously on the caller's thread, unlike trackEvent.
        if (trackListener == null || login == null || TextUtils.isEmpty(msg)) {
            return;
        }
        trackListener.onTrackError(msg, login);
    }

    /**
     * Events run one after another, in call order, on one background thread. Both callbacks get the same params map, which the caller must not change
     * afterwards.
     */
    public static void trackEvent(final AbsThirdPartyLoginBase login, final String category, final String action, final Map<String, Object> params) {
        // The listener is read once, so the queued task uses the one set at call time even if
        // setTrackListener changes it before the task runs.
        final ThirdPartyLoginTrackListener listener = trackListener;
        if (listener == null || login == null || TextUtils.isEmpty(category)) {
            return;
        }
        trackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(login, category, action, params);
                listener.onEventSimple(login, category, params);
            }
        });
    }

    /**
     * A null argument is ignored, so once a log listener is set it cannot be cleared here.
     */
    public static void setLogListener(ThirdPartyLoginLogListener l) {
        if (l != null) {
            logListener = l;
        }
    }

    public static void log(String msg) {
        if (logListener == null || TextUtils.isEmpty(msg)) {
            return;
        }
        logListener.onLog(msg);
    }


    public static void setOneKeyLogin(AbsOneKeyLogin login) {
        oneKeyLogin = login;
    }

    /**
     * Builds a new list instead of removing entries in place, so the list is never changed while
     * it is being iterated. Anyone still holding the old list from getLoginList keeps the
     * unfiltered one. Example: with A available and B not, the list becomes just A.
     */
    public static void refreshLoginList() {
        if (loginList != null && loginList.size() > 0) {
            List<AbsThirdPartyLoginBase> availableList = new ArrayList<>();
            List<AbsThirdPartyLoginBase> logins = getLoginList();
            for (AbsThirdPartyLoginBase login : logins) {
                if (login.isAvailable()) {
                    availableList.add(login);
                }
            }
            loginList = availableList;
        }
    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }
}
