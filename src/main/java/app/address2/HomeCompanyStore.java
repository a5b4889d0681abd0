package app.address2;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoi;

/**
 * The per-user home/company store the repository reads: AddressCache plus a sync switch per uid.
 * isFirstLoad is true once the pair has been loaded from the server.
 */
public class HomeCompanyStore extends AddressCache {
    public static final String SWITCH_KEY_PREFIX = "home_and_company_switch_key_";

    public static boolean isFirstLoad(Context context, String uid) {
        return isLoaded(context, uid);
    }

    public static void clearFirstLoad(Context context, String uid) {
        clearLoaded(context, uid);
    }

    /**
     * False without a context or uid, and when no switch was saved for this uid.
     */
    public static boolean isSyncEnabled(Context context, String uid) {
        return context != null && !TextUtils.isEmpty(uid) && getStore(context).getBoolean(SWITCH_KEY_PREFIX + uid, false);
    }

    /**
     * A null context or empty uid saves nothing. Each uid has its own key, e.g. uid 42 uses
     * home_and_company_switch_key_42.
     */
    public static void saveSwitch(Context context, String uid, boolean isOpen) {
        if (context != null && !TextUtils.isEmpty(uid)) {
            getStore(context).putBoolean(SWITCH_KEY_PREFIX + uid, isOpen);
        }
    }

    public static void clearHomeCompanySwitch(Context context, String uid) {
        if (context != null && !TextUtils.isEmpty(uid)) {
            getStore(context).remove(SWITCH_KEY_PREFIX + uid);
        }
    }
}
