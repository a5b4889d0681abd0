/*
 * Shared string keys for request parameters and request headers, plus the coordinate type names
 * and the success error code. NetParam.Builder.setCommonParams uses CommonParams.TOKEN to send the
 * caller's credential.
 */
package com.didi.sdk.foundation.net;

/**
 * The constants of net requests.
 * <p>
 *
 */
public interface NetConstants {

    /**
     * SOSO 坐标类型
     */
    String COORD_TYPE_SOSO = "soso";

    /**
     * WGS84 坐标类型
     */
    String COORD_TYPE_WGS84 = "wgs84";

    /**
     * The error code.
     */
    interface ErrorNo {
        int CODE_OK = 0;
    }

    /**
     * The name of common request parameters.
     */
    interface CommonParams {
        /**
         * Some wire keys exist in two spellings, such as appversioncode and app_version_code, or
         * maptype and map_type. Each constant maps to exactly one string, so choose by the key the
         * server expects rather than by the constant name.
         */
        String PRODUCT_ID = "product_id";
        String BIZ_TYPE = "biz_type";
        String TICKET = "ticket";
        String DEVICE_ID = "deviceid";
        String APPID = "appid";
        String OS = "os";
        String APPVERSIONCODE = "appversioncode";
        String CHANNEL = "channel";
        String MAPTYPE = "maptype";
        String LNG = "lng";
        String LAT = "lat";
        String MODEL = "model"; // 手机型号
        String CASE_ID = "case_id";
        String DDFP = "ddfp";
        String IMEI = "imei";
        String LANG = "lang"; // 语言
        String DATA_TYPE = "datatype";

        String UTC_OFFSET = "utc_offset";

        String TERMINAL_ID = "terminal_id";
        String APP_ID = "app_id";
        String MAIN_APP_ID = "main_app_id";
        String OS_TYPE = "os_type";
        String PLATFORM_TYPE = "platform_type";

        String APPVERSION = "appversion";

        String APPVERSION_CODE = "app_version_code";
        String APP_VERSION = "app_version";
        String MOBILE_TYPE = "mobile_type";
        String NETWORK_TYPE = "network_type";
        String OS_VERSION = "os_version";
        String ORIGIN_ID = "origin_id";
        String COMPANY_ID = "company_id";
        String CITY_ID = "city_id";
        String MAP_TYPE = "map_type";
        String COUNTY_ID = "county_id"; // 区县id

        String LOCATION_COUNTRY = "location_country";
        String APP_NAME = "app_name";
        String ROLE = "role";
        String ACCESS_KEY_ID = "access_key_id";


        /**
         * Added by NetParam.Builder.setCommonParams after the common params, so it replaces any
         * token entry they carry.
         */
        String TOKEN = "token";
    }

    /**
     * The name of common request header parameters.
     */
    interface HeaderParams {
        /**
         * Keys for request headers rather than for query or body parameters.
         */
        String RID_HEADER = "didi-header-rid";
        String OMGID_HEADER = "didi-header-omgid";
        String MINSYS_HEADER = "Minsys";
        String CITY_ID_HEADER = "Cityid";
    }
}
