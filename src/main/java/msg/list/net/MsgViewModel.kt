/*
 * Loads one page of home messages for a tab and turns the reply into LiveData for the list, footer
 * state, tabs, empty view and loading indicators. bindParams stores the tab, refresh mode and page
 * number, then starts MsgRequest. The reply comes back through the Callback2 methods, and work is
 * handed to a Schedulers task that caches and dispatches it. mInfos carries the accumulated list
 * across calls, and every UI update uses postValue because handling runs off the main thread.
 */
package msg.list.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgPageRef
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import gj.ParamsManager
import gj.RequestParams
import xi.MsgCount

/**
 * 首页消息 ViewModel：持有消息列表、请求参数和界面状态 LiveData，并处理分页请求的回调。
 */
class MsgViewModel : ViewModel(), MsgRequest.Callback2 {

    /**
     * Footer states posted to moreType: load-more when the last page had at least 10 items,
     * no-more when it had fewer or none, hidden for tab -9999 or on a failed non-refresh request.
     */
    companion object {
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> get() = _homeMsgList

    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> get() = _emptyShowing

    private val _msgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> get() = _msgCount

    private val _loadmoretype = MutableLiveData<String>()
    val moreType: LiveData<String> get() = _loadmoretype

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> get() = _showRefresh

    private val _tabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>> get() = _tabs

    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> get() = _currentType

    /**
     * Created once with this as its callback, so bindParams must set the mode fields before any
     * reply arrives.
     */
    var request: MsgRequest? = MsgRequest().also { it.setCallback(this) }
    var mTabType: Int = 0
    var mRefreshType: Int = 0
    var mPageNumber: Int = 0
    private val mInfos = java.util.ArrayList<HomeMsg>()
    private var mParamsManager: ParamsManager? = null

    /**
     * The callbacks read the current fields rather than values captured per request, so a second
     * call before the first reply changes how that first reply is handled.
     */
    fun bindParams(paramsManager: ParamsManager, params: RequestParams) {
        this.mParamsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        request?.loadPage(mTabType, mPageNumber)
    }

    fun updateLoadMore(hasMore: Boolean) {
        _loadmoretype.postValue(if (hasMore) SHOW_LOAD_MORE else SHOW_NO_MORE)
    }

    override fun onPagerLoaded(pagerInfo: PagerInfo?) {
        _currentType.postValue(mTabType)
        // Tab -9999 takes this branch even with a null or failed reply; handlePagerInfo then
        // returns early, but the loading indicator is still hidden.
        if ((pagerInfo?.data != null && pagerInfo.errno == 0) || mTabType == -9999) {
            Schedulers.Companion.execute {
                // Load-more pages are not cached, so the cache keeps the tab's first page, which
                // loadFromCache shows for refresh type 2.
                if (mRefreshType != 1) {
                    MsgPageRef.getInstance().putPagerInfo(mTabType, pagerInfo)
                }
                _showLoading.postValue(false)
                handlePagerInfo(pagerInfo)
            }
        } else {
            loadFromCache()
        }
    }

    override fun onTypeChanged() {
        _currentType.postValue(mTabType)
        // A type change is handled the same way as a failed request.
        loadFromCache()
    }

    /** Request failed: on refresh show the cached page for the tab, otherwise just hide the footer. */
    private fun loadFromCache() {
        Schedulers.Companion.execute {
            _showLoading.postValue(false)
            if (mRefreshType == 2) {
                handlePagerInfo(MsgPageRef.getInstance().getPagerInfo(mTabType))
            } else {
                hideLoadMore()
            }
        }
    }

    fun updateMsgCount(msgCount: MsgCount) {
        _msgCount.postValue(msgCount)
    }

    private fun hasMsgs(pagerInfo: PagerInfo?): Boolean {
        val mList = pagerInfo?.data?.mList
        return mList != null && mList.size > 0
    }

    private fun handlePagerInfo(pagerInfo: PagerInfo?) {
        // A reply without data leaves the list and footer untouched.
        val resultData = pagerInfo?.data ?: return
        val mList = resultData.mList
        // Each message is stamped with the tab it was loaded for.
        mList?.forEach { it.msgTabType = mTabType }
        if (resultData.mTabDatas != null && resultData.mTabDatas!!.size > 0) {
            _tabs.postValue(resultData.mTabDatas)
        }
        if (mTabType == -9999) {
            hideLoadMore()
            return
        }
        if (mRefreshType == 1) {
            // Refresh type 1 appends a page; any other value replaces the list.
            appendPage(pagerInfo, mPageNumber)
        } else {
            handleFirstPage(pagerInfo)
        }
    }

    private fun hideLoadMore() {
        _loadmoretype.postValue(HIDE_MORE)
        _showRefresh.postValue(false)
    }

    /** Append incoming page to mInfos and update UI state */
    private fun appendPage(pagerInfo: PagerInfo?, currentPage: Int) {
        _emptyShowing.postValue(false)
        if (hasMsgs(pagerInfo)) {
            pagerInfo?.data?.mList?.let { mInfos.addAll(it) }
            // The page is recorded only when it had messages, so an empty page does not advance
            // paging.
            mParamsManager?.updateCurrentPage(currentPage)
            // For example, a page of 10 messages shows load-more, and a page of 7 shows no-more.
            updateLoadMore((pagerInfo?.data?.mList?.size ?: 0) >= 10)
            // A copy is posted, so observers never read mInfos while this executor changes it.
            _homeMsgList.postValue(ArrayList(mInfos))
        } else {
            _loadmoretype.postValue(SHOW_NO_MORE)
        }
    }

    private fun handleFirstPage(pagerInfo: PagerInfo?) {
        _showRefresh.postValue(false)
        // The page resets to 1 even when the reply is empty.
        mParamsManager?.updateCurrentPage(1)
        if (hasMsgs(pagerInfo)) {
            _emptyShowing.postValue(false)
            mInfos.clear()
            pagerInfo?.data?.mList?.let { mInfos.addAll(it) }
            updateLoadMore(mInfos.size >= 10)
            _homeMsgList.postValue(ArrayList(mInfos))
        } else if (mInfos.size > 0) {
            hideLoadMore()
        } else {
            _emptyShowing.postValue(true)
        }
    }
}
