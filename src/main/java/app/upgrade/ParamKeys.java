/*
 * Shared string keys for the upgrade parameter map. UpgradeParamBuilder and UpgradeParamHelper
 * write their values under these keys, so changing a value here changes the key that appears in
 * the map.
 */
package app.upgrade;

public interface ParamKeys {
    String OS_TYPE = "os_type";
    String VERSION_CODE = "version_code";
    String VERSION = "version";
    String PIXELS = "pixels";
    String MODEL = "model";
    String OS_VERSION = "os_version";
    String BRAND = "brand";
    String CHANNEL = "channel";
    String UID = "uid";
    String NETWORK_TYPE = "network_type";
    String CITY_ID = "city_id";
    String GOOGLE = "google";
    String IMMEDIATELY = "immediately";
    String APP_NAME = "app_name";
    String CPU = "cpu";
    String LANG = "lang";
    String CPU_ABI = "cpu_abi";
    String IMEI = "imei";
    String BIZ_ID = "biz_id";
    String BIZ_NAME = "biz_name";
    String SDK_VERSION = "sdk_version";
    String OID = "oid";
}
