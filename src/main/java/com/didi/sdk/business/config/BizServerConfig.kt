/*
 * Reads business settings from a shared config cache and exposes them through typed getters. Most
 * getters map one cache key to one value. getConfigValue looks for a top-level string first and
 * then falls back to the same key inside the "https_url" JSON object. Polling intervals are read
 * in seconds and returned in milliseconds. Subclasses supply the cache and any abstract members
 * still left open.
 */
package com.didi.sdk.business.config

import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.reflect.TypeToken

abstract class BizServerConfig(cache: BizServerConfigCache) : AbsBizServerConfig(cache) {

    /**
     * Returns the top-level string when it is non-empty. Otherwise the value comes only from a
     * JSON string primitive under the same key in "https_url". If "https_url" is absent, the
     * result is null.
     */
    override fun getConfigValue(key: String): String? {
        val primitiveString = cache.getString(key)
        if (!TextUtil.isEmpty(primitiveString)) {
            return primitiveString
        }

        // Fall back to the string entry of the same key inside the "https_url" object
        val httpsJson = cache.getJsonObject("https_url")
        if (httpsJson != null) {
            val element = httpsJson[key]
            // Non-string primitives, arrays and objects give null. For example,
            // {"https_url":{"k":5}} returns null for "k", while {"https_url":{"k":"a"}} returns
            // "a".
            return element?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
                ?.takeIf { it.isString }?.asString
        }

        return null
    }

    /**
     * This value is fixed and is not read from the cache.
     */
    override fun getLocUploadInterval() = 3000L

    override fun getVoiceEvidenceConf(): String? {
        return cache.getString("voice_evidence_conf")
    }

    override fun getPersonalDataUrl(): String? {
        return cache.getString("personal_data_url")
    }

    override fun getPersonalShareUrl(): String? {
        return cache.getString("personal_share_url")
    }

    override fun getServiceLink(): String? {
        return cache.getString("service_link")
    }

    override fun getPollingCheckOrderStatus(): Long {
        // The cached value is in seconds. When the key is missing, the default of 60 gives 60 ×
        // 1000 = 60000.
        return cache.getLong("polling_check_order_status", DEFAULT_CHECK_ORDER_STATUS_TIME) * 1000L
    }

    override fun isListenCheckV2(): Boolean {
        // When the key is missing, the default is NEW_STATE_DETECT (1), so V2 stays on unless the
        // config stores another value.
        return cache.getInt("listen_check_v2", NEW_STATE_DETECT) == 1
    }

    override fun getWechatId(): String? {
        return cache.getString("wechat_id")
    }

    override fun getAboutUsPublicSecurityRecordNumber(): String? {
        return cache.getString("about_us_public_security_record_number")
    }

    override fun getAboutUsIcpRecordNumber(): String? {
        return cache.getString("about_us_icp_record_number")
    }

    override fun getPollingCheckConfig(): Long {
        // When the key is missing, this falls back to 30 × 60 = 1800 seconds, which returns
        // 1800000.
        return cache.getLong("polling_check_config", DEFAULT_LOC_UPLOAD_INTERVAL) * 1000L
    }

    override fun getCardGradientEndColor(): String? {
        return cache.getString("card_gradient_end_color")
    }

    override fun getCardGradientStarColor(): String? {
        return cache.getString("card_gradient_star_color")
    }

    override fun getServiceNumber(): String? {
        return cache.getString("service_number")
    }

    override fun getAccountCancellationUrl(): String? {
        return cache.getString("account_cancellation_url")
    }

    override fun getPayaccountCancellationUrl(): String? {
        return cache.getString("payaccount_cancellation_url")
    }

    override fun getEmergencyContactSettingUrl(): String? {
        return cache.getString("emergency_contact_setting_url")
    }

    override fun getPersonalDataRuleUrl(): String? {
        return cache.getString("personal_data_rule_url")
    }

    override fun getPersonMsgUrl(): String? {
        return cache.getString("person_msg_url")
    }

    override fun getDriverInfoUrl(): String? {
        return cache.getString("driver_info_url")
    }

    override fun getChangePhoneAlertContent(): String? {
        return cache.getString("change_phone_alert_content")
    }

    override fun <T : Any?> getAboutInfo(): MutableList<T>? {
        return cache.getList("about_info", object : TypeToken<MutableList<T>>() {}.type)
    }

    override fun getAboutUsIcpRecordNumberUrl(): String? {
        return cache.getString("about_us_icp_record_number_url")
    }

    override fun getAboutUsContactBrandUrl(): String? {
        return cache.getString("about_us_contact_brand_url")
    }

    override fun isHiddenChangePasswordEntrance(): Boolean {
        // The entrance is hidden only when the value equals 1. Any other value keeps it shown.
        return cache.getInt("hidden_changepassword_entrance") == HIDDEN_CHANGE_PASSWORD_ENTRANCE
    }

    override fun getVirtualBizType(): Int {
        return cache.getInt("virtual_biz_type")
    }

    override fun getThermodynamicChartPolling(): Long {
        // Multiplying the Int by 1000L widens it to Long before the product is formed, so large
        // second counts do not overflow Int.
        return cache.getInt("thermodynamic_chart_polling") * 1000L
    }


    companion object {
        private const val REFRESH_INTERVAL = 3L

        /**
         * This is the default for "listen_check_v2", and it enables the V2 check.
         */
        private const val NEW_STATE_DETECT = 1

        // 默认的轮询刷新配置表接口的时间： 30分钟
        private const val DEFAULT_LOC_UPLOAD_INTERVAL = 30 * 60L

        // 默认的查询订单的接口时间 : 1分钟
        private const val DEFAULT_CHECK_ORDER_STATUS_TIME = 1 * 60L

        // 更换密码入口 是否显示
        private const val HIDDEN_CHANGE_PASSWORD_ENTRANCE = 1

    }
}
