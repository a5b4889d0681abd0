/*
 * Shared keys and codes for the address module: broadcast action names, remote switch keys,
 * map-choose-type tags, intent parameter keys and language tags. Each field is a final constant
 * except DEFAULT_MODE_A, DEFAULT_MODE_B and DEFAULT_MODE_C, which are mutable statics that any
 * caller can reassign at runtime.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * Key under which a result code is stored.
     */
    public static final String RESULT_CODE_KEY = "code";

    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";

    public static final String SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";

    // broadcast receiver action
    public static final String HOME_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";
    public static final String CITY_SELECTED_ACTION_INNER = "sdk_address_city_selected_action_for_inner";
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";
    public static final String NATIVE_MAP_END_DRAG_ACTION = "native_map_end_drag_map";

    /**
     * Compile-time false constants, so a branch guarded by either flag is dropped by the Java
     * compiler.
     */
    public static final boolean FLAG_A = false;
    public static final boolean FLAG_B = false;

    public static final String REC_SWITCH = "rec_switch";
    public static final String SUG_SWITCH = "sug_switch";
    public static final String NO_RESULT_SWITCH = "noresult_switch";

    /**
     * SOURCE retention means the compiler discards this annotation, so reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {

    }

    // 地图选填标志
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";

    public static final int CHOOSE_TYPE_A = 1;
    /**
     * Copied from CHOOSE_TYPE_A once, at class initialisation; reassigning this field later leaves
     * CHOOSE_TYPE_A unchanged.
     */
    public static int DEFAULT_MODE_A = CHOOSE_TYPE_A;

    public static final int CHOOSE_TYPE_B = 2;
    public static int DEFAULT_MODE_B = CHOOSE_TYPE_B;
    /**
     * CHOOSE_TYPE_B, CHOOSE_TYPE_C and CHOOSE_TYPE_E all hold 2, so an int comparison cannot tell
     * them apart.
     */
    public static final int CHOOSE_TYPE_C = 2;
    /**
     * Starts at 3 rather than being copied from a CHOOSE_TYPE constant.
     */
    public static int DEFAULT_MODE_C = 3;
    public static final int CHOOSE_TYPE_E = 2;

    // 打开地图选点传入mapChooseType字符串参数的key
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    // 打开地图选点传入destinationModePram字符串参数的key
    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    /**
     * CHOOSE_TYPE_D and CHOOSE_TYPE_F both hold 1, the same value as CHOOSE_TYPE_A.
     */
    public static final int CHOOSE_TYPE_D = 1;
    public static final int CHOOSE_TYPE_F = 1;

    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";


    public static final String MAP_ADDRESS_MODULE = "map-address";
    public static final String REC_MODULE = "rec";

    public static final String ADDRESS_TYPE_KEY = "addressType";
    public static final String ADDRESS_KEY = "addr";
}
