/*
 * Holds shared named values for the driver code: string keys that name actions, messages,
 * parameters and URLs, plus integer flags, limits and request codes. Because they sit in an
 * interface, each field is implicitly public, static and final, so any class can read them
 * directly or by implementing it.
 */
package com.peltelin.driver.util;

public interface DriverConstants {
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String API_URL = "api_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String API_V2_URL = "api_v2_url";
    String DEV_FILE_NAME = "udache_dev.txt";
    String EMPTY = "";
    /**
     * FLAG_ENABLED and FLAG_ONE share the value 1, so code comparing against either cannot tell
     * them apart.
     */
    int FLAG_ENABLED = 1;
    int FLAG_NONE = 0;
    int FLAG_ONE = 1;
    String FEE_DETAIL_URL = "fee_detail_url";
    int INVALID_VALUE = -1;
    int LEVEL_THREE = 3;
    int MAX_ATTEMPTS = 10;
    int MAX_RETRY_DELAY = 450;
    int MAX_SIZE = 100;
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    String MSG_PAY = "msg_pay";
    String PARAM_COLLECT_INFO = "param_collect_info";
    /**
     * Keys match only as exact strings, and the prefixes here differ (params_ versus param_), so
     * use the constant rather than retyping its text.
     */
    String PARAM_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAM_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAM_MSG = "params_msg";
    String PARAM_NEW_ORDER = "params_new_order";
    String PARAM_OID = "params_oid";
    String PARAM_OIDS = "params_oids";
    String PARAM_ORDER_TYPE = "params_order_type";
    String PARAM_PAY_STATUS = "params_pay_status";
    String PARAM_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String PARAM_SCENE = "params_scene";
    String PARAM_TRAVEL_ID = "params_travel_id";
    String PARAM_TTS = "params_tts";
    String PASSPORT_URL = "passport_url";
    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";
    int REQUEST_CODE_258 = 258;
    int REQUEST_CODE_260 = 260;
    int REQUEST_CODE_276 = 276;
    int REQUEST_CODE_280 = 280;
    int REQUEST_CODE_283 = 283;
    int REQUEST_CODE_312 = 312;
    int REQUEST_CODE_313 = 313;
    String SERV_STANDARD_URL = "serv_standard_url";
    String SHOW_DIALOG_CARD = "show_dialog_card";
}
