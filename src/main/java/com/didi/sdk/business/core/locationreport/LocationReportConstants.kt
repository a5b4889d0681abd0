/*
 * Shared constants for location reporting: parameter keys, default limits, and the request-type
 * codes for basic-info and order-track uploads.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        const val PARAM_COLLECT_INFO = "param_collect_info"
        /**
         * Int.MAX_VALUE is the largest Int, so this default sets no practical age limit.
         */
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500
        const val PARAMS_OID: String = "params_oid"
        /** 基础信息上报类型 */
        const val REQ_UP_BASIC_INFO: Int = 12
        /** 轨迹上报类型 */
        const val REQ_UP_ORDR_TRACK: Int = 10
    }
}
