package msg.list.net

import app.message.MessageListLoader
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Loads pages of the message box through MessageListLoader and hands them to its callback.
 */
class MsgRequest {

    interface Callback2 {
        fun onPagerLoaded(pagerInfo: PagerInfo?)
        fun onTypeChanged()
    }

    private var callback: Callback2? = null

    @Volatile
    private var loadingType: Int? = null

    fun setCallback(callback: Callback2?) {
        this.callback = callback
    }

    /** A load for another tab cancels the one in flight, whose callback is told the tab changed. */
    fun loadPage(tabType: Int, pageNumber: Int) {
        // Only a switch to another tab notifies; reloading the same tab does not.
        if (loadingType != null && loadingType != tabType) {
            callback?.onTypeChanged()
        }
        // Set before the request, so replies are matched against the newest tab.
        loadingType = tabType
        MessageListLoader.fetchMessages(ActivityHostApi.getInstance().appContext, tabType, pageNumber, PAGE_SIZE,
            object : NetRequestCallback<PagerInfo> {
                override fun onReceiveResponse(url: String?, pagerInfo: PagerInfo?) = done(tabType, pagerInfo)

                // An error hands the callback a null page.
                override fun onReceiveError(url: String?, result: BaseNetResponse?) = done(tabType, null)
            })
    }

    private fun done(tabType: Int, pagerInfo: PagerInfo?) {
        // A reply for a tab no longer loading is dropped. Of two loads of one tab, only the first
        // reply is delivered.
        if (loadingType == tabType) {
            loadingType = null
            callback?.onPagerLoaded(pagerInfo)
        }
    }

    companion object {
        /**
         * The number of messages asked for per page.
         */
        const val PAGE_SIZE = 10
    }
}
