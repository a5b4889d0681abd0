/*
 * Singleton store over the "imconfig" preferences file that caches the driver id and phone in
 * static volatile fields. getUid parses the string from getUidString and keeps any non-zero
 * result. getDriverPhone fills its cache on the first non-empty read. getToken2 reads from
 * OneLoginFacade's store rather than from these prefs.
 */
package driver;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

public final class CommonPrefs extends BasePrefs {
    public static final String HAVE_NEW_VERSION_KEY = "have_new_version";
    public static final String GUIDE_VERSION_KEY = "guide_version";
    public static final String MIN_SYS_KEY = "min_sys";
    public static final String CANCEL_MAP_KEY = "cancel_map";
    public static final String BOTTOM_BAR_POP_TIPS_KEY = "bottom_bar_first_pop_tips";

    public static volatile long cachedUid = 0;
    public static volatile String cachedToken = null;
    public static volatile String cachedDriverPhone = null;
    public static volatile String cachedValue;
    public static CommonPrefs instance = null;

    public CommonPrefs(Context context) {
        super(context);
    }

    /**
     * The method is already synchronized, so the inner lock only repeats the guard. The first
     * caller's Context creates the instance, and Contexts passed on later calls are not used.
     */
    public static synchronized CommonPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (CommonPrefs.class) {
                if (instance == null)
                    instance = new CommonPrefs(context);
            }
        }
        return instance;
    }


    public long getUid() {
        try {
            // Prefs are read only while the cache is zero. A stored "0" or a failed parse leaves
            // the cache at 0, so the next call reads and parses again.
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getUidString());
            }
        } catch (Exception e) {
            // A stored value such as "abc" is logged here, and the method falls through and
            // returns 0.
            Logger2.l().info("uid parse long has exception, current uid is: " + getUidString() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            Logger2.l().info( "IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }

    public String getUidString() {
        // A non-zero cache is returned as its decimal string without touching prefs.
        String uid = String.valueOf(cachedUid);
        synchronized (CommonPrefs.class) {
            if (cachedUid == 0) {
                // A missing key yields "0", which getUid parses to 0.
                uid = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(uid)) {
                    Logger2.l().info(  "IMLog getdddid() IMDddc=" + uid);
                }
            }
        }
        return uid;
    }

    public String getToken2() {
        return OneLoginFacade.getStoreApi().getToken();
    }




    public String getDriverPhone() {
        // A null or empty cache triggers a read. A missing key leaves the cache null, so later
        // calls read prefs again.
        if (TextUtil.isEmpty(cachedDriverPhone)) {
            synchronized (CommonPrefs.class) {
                if (TextUtil.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }



    @Override
    public String getPrefsName() {
        return "imconfig";
    }
}
