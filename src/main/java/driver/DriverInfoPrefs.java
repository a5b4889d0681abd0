/*
 * Singleton store over the "driverInfo" preferences file that defines key names for driver profile
 * data and reads a few of them. The car type is cached in an instance field on its first read.
 * getDriverRole falls back to DEFAULT_ROLE. reset clears the file through the editor inherited
 * from the base class.
 */
package driver;

import android.content.Context;

public final class DriverInfoPrefs extends BasePrefs {

    public static DriverInfoPrefs instance = null;
    public static final int ROLE_NONE = 0;
    public static final int DEFAULT_ROLE = 2;
    public static final String DRIVER_BUSINESS_ID_KEY = "driver_business_id";
    public static final String CAR_TYPE_KEY = "car_type";
    public static final String DRIVER_BALANCE_KEY = "driver_balance";
    public static final String NEAREST_ACCOUNT_KEY = "nearest_account";
    public static final String COMPANY_KEY = "company";
    public static final String QRCODE_URL_KEY = "qrcode_url";
    public static final String DRIVER_DOUBLE_IDENTITY_KEY = "driver_double_identity";
    public static final String DRIVER_CITY_ID_KEY = "driver_city_id";
    public static final String DRIVER_CITY_NAME_KEY = "driver_city_name";
    public static final String DRIVER_CURRENT_CITY_NAME_KEY = "driver_current_city_name";
    public static final String DRIVER_SERIAL_ID_KEY = "driver_serialid";
    public static final String DRIVER_NAME_KEY = "driver_name";
    public static final String DRIVER_PHOTO_URL_KEY = "driver_photo_url";

    public static final String COOP_MODE_KEY = "coop_mode";
    public static final String LICENSE_KEY = "license";

    public static final String DRIVER_ROLE_KEY = "driver_role";
    public String cachedCarType = null;



    /**
     * The first caller's Context creates the instance; Contexts passed on later calls are not
     * used.
     */
    public static synchronized DriverInfoPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfoPrefs.class) {
                if (instance == null)
                    instance = new DriverInfoPrefs(context);
            }
        }
        return instance;
    }

    public DriverInfoPrefs(Context context) {
        super(context);
    }


    @Override
    public String getPrefsName() {
        return "driverInfo";
    }



    /**
     * This stages a clear on the editor but leaves cachedCarType untouched, so getCarType keeps
     * returning its earlier value.
     */
    public void reset() {
        clear(); //DriverInfo
    }


    public String getCarType() {
        // A missing key caches "", which is non-null, so later calls never read prefs again, even
        // after a value is written.
        if(cachedCarType==null){
            cachedCarType = getString(CAR_TYPE_KEY, "");
        }
        return cachedCarType;
    }




    public int getDriverRole() {
        // A missing key yields 2 (DEFAULT_ROLE), not ROLE_NONE.
        return getInt(DRIVER_ROLE_KEY, DEFAULT_ROLE);
    }




}
