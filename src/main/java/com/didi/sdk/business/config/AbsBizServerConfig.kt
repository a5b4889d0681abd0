/*
 * Abstract contract for the server-sent business config. Subclasses implement each getter over the
 * protected cache. That cache answers null, or the caller's default, when an entry is missing or
 * has another type than asked for.
 */
package com.didi.sdk.business.config

/**
 * The business server's configuration as the app reads it: each getter is one entry of the config
 * the server last sent, held in [cache].
 */
abstract class AbsBizServerConfig(protected val cache: BizServerConfigCache) {

    /** The string entry under [key], or null. */
    abstract fun getConfigValue(key: String): String?

    abstract fun getLocUploadInterval(): Long

    abstract fun getVoiceEvidenceConf(): String?

    abstract fun getPersonalDataUrl(): String?

    abstract fun getPersonalShareUrl(): String?

    abstract fun getServiceLink(): String?

    abstract fun getPollingCheckOrderStatus(): Long

    /**
     * The cache has no boolean reader, so a subclass has to derive this flag from getInt,
     * getString or the raw JSON.
     */
    abstract fun isListenCheckV2(): Boolean

    abstract fun getWechatId(): String?

    abstract fun getAboutUsPublicSecurityRecordNumber(): String?

    abstract fun getAboutUsIcpRecordNumber(): String?

    abstract fun getPollingCheckConfig(): Long

    /**
     * Colors come back as strings, so the caller must parse them. When read through getString, a
     * non-string entry gives null just like a missing one.
     */
    abstract fun getCardGradientEndColor(): String?

    abstract fun getCardGradientStarColor(): String?

    abstract fun getServiceNumber(): String?

    abstract fun getAccountCancellationUrl(): String?

    abstract fun getPayaccountCancellationUrl(): String?

    abstract fun getEmergencyContactSettingUrl(): String?

    abstract fun getPersonalDataRuleUrl(): String?

    abstract fun getPersonMsgUrl(): String?

    abstract fun getDriverInfoUrl(): String?

    abstract fun getChangePhoneAlertContent(): String?

    abstract fun <T : Any?> getAboutInfo(): MutableList<T>?

    abstract fun getAboutUsIcpRecordNumberUrl(): String?

    abstract fun getAboutUsContactBrandUrl(): String?

    abstract fun isHiddenChangePasswordEntrance(): Boolean

    /**
     * Int getters can only signal absence through the default passed to cache.getInt, which is 0
     * when none is given.
     */
    abstract fun getVirtualBizType(): Int

    /**
     * cache.getLong has no default of its own, so long getters must choose one. A missing or
     * non-numeric entry yields that default.
     */
    abstract fun getThermodynamicChartPolling(): Long
}
