/*
 * Static facade, callable from Java as plain static methods, that sends log calls to Logger2 and
 * experiment lookups to KvStorage, both fetched lazily. Every other query reads
 * NetRequestManager's init callback on each call, so results follow whichever callback is set at
 * that moment.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.Experiment
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger2

class NetSpiDepsApi {

    companion object {

        /**
         * Fetched on first use rather than when the companion initializes; the default lazy mode
         * is synchronized, so concurrent first calls still call getInstance once.
         */
        private val loggerDelegate = lazy { Logger2.getInstance() }
        private val kvStorageDelegate = lazy { KvStorage.getInstance() }

        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) = logger.i(msg, throwable)

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) = logger.debug(msg, throwable)

        @JvmStatic
        @JvmOverloads
        fun logVerbose(msg: String?, throwable: Throwable? = null) = logger.verbose(msg, throwable)

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) = logger.warning(msg, throwable)

        @JvmStatic
        fun isDebuggable(): Boolean =
            NetRequestManager.getInstance().netInitCallBack?.isDebuggable ?: false

        @JvmStatic
        fun getAppContext(): Context? =
            NetRequestManager.getInstance().netInitCallBack?.appContext

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            NetRequestManager.getInstance().netInitCallBack?.showTips(tipsMsg)
        }

        @JvmStatic
        fun getTagList(): List<String>? =
            NetRequestManager.getInstance().netInitCallBack?.tagList

        @JvmStatic
        fun getExperiment(name: String) = kvStorage.getExperiment(name)

        @JvmStatic
        fun getCallbackText(): String? =
            NetRequestManager.getInstance().netInitCallBack?.callbackText

        private val logger get() = loggerDelegate.value
        private val kvStorage get() = kvStorageDelegate.value
    }
}
