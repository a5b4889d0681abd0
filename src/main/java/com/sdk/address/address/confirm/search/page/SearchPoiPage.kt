/*
 * Drives the map page where a destination is confirmed by moving a search pin, with a bottom card
 * that slides in and out. A SearchPinManager is created in the constructor and reports back
 * through the MapPageCallback methods. Each resolved or locally built address goes through
 * onCommonAddressChanged, which logs it, fills the confirm card, shows any drop-off bubble, and
 * schedules map padding or a best-view fit. The map padding follows the card height through
 * delayed or posted tasks, so their order relative to showConfirmCard matters. The page lifecycle
 * controls gestures, card animations and the pin's stop and destroy.
 */
package com.sdk.address.address.confirm.search.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.didi.common.map.Map
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Padding
import com.didi.sdk.map.common.base.MapPageCallback
import com.didi.sdk.map.common.base.bubble.BubbleTracker
import com.didi.sdk.map.common.base.bubble.CommonPoiSelectBubble
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didi.sdk.util.ThreadUtils
import com.sdk.address.address.confirm.search.SearchPinManager
import com.sdk.address.address.confirm.search.SearchView
import com.sdk.address.address.confirm.search.page.map.SearchPoiDataPair
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import app.common.CollectionUtils
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import app.layout.SearchMapElementController
import app.address.AddressRequestHelper
import app.address.AddressUtils.buildAddressResult
import app.telemetry.LogUtil2
import anim.AnimationConfig
import map.poi.MapConfigUtil
import map.poi.PoiUtils

class SearchPoiPage(
    mMap: Map,
    mPoiSelectParam: PoiSelectParam<*, *>,
    searchView: SearchView,
    mBottomConfirmCard: SearchBottomLayout,
    searchMapElementControlIer: SearchMapElementController?
) : SearchPoiPageBase(mMap, mPoiSelectParam, searchView, searchMapElementControlIer), MapPageCallback {

    private var searchPin: SearchPinManager? = null
    /**
     * Last measured confirm card height, refreshed each time applyCardPadding runs.
     */
    private var confirmCardHeight: Int = cardDefaultHeight
    private var curCommonAddressResult: CommonAddressResult? = null

    private val mOnDestinationBottomLayoutListener: SearchBottomLayout.OnDestinationBottomLayoutListener
    private val bottomCard: SearchBottomLayout? = mBottomConfirmCard
    /**
     * Application context, not the card's own context; the pin manager and locally built address
     * results receive it.
     */
    private val mContext: Context = mBottomConfirmCard.context.applicationContext
    /**
     * POI that came from a sug/rec entrance or showRecommendedPoi; it is handed to the pin and to
     * results built in onFetchAddress.
     */
    private var sugRecPoi: RpcPoi? = null

    init {
        // cardHeight lives in the companion object, so this assignment changes it for every
        // instance, replacing the 700 px initial value.
        cardHeight = PoiUtils.dpToPx(mBottomConfirmCard.context, 400f)
        // Card events are handled by a separate listener that keeps this page so it can call back
        // into it.
        mOnDestinationBottomLayoutListener = PageBottomLayoutListener(searchView, mPoiSelectParam, this, mBottomConfirmCard)
        mBottomConfirmCard.setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener)
        mBottomConfirmCard.setPoiSelectParam(mPoiSelectParam.clone())
        // The pin is started and gets this page as callback during construction, so address
        // callbacks may arrive before onPageEnter.
        initSearchPin2()
    }

    override fun getPageId(): String {
        return "SEARCH_POI_PAGE_ID"
    }

    override fun onPageEnter(isAnimDelay: Boolean) {
        // Scroll and zoom gestures are turned off before the base class handles entry.
        if (map != null) {
            map.setScrollGesturesEnabled(false)
        }
        if (map != null) {
            map.setZoomGesturesEnabled(false)
        }
        super.onPageEnter(isAnimDelay)
        // Padding starts from the default card height; applyCardPadding replaces it once a real
        // confirm card height is known.
        setMapPadding(cardDefaultHeight, 0)
        if (bottomCard != null) {
            bottomCard.visibility = View.VISIBLE
        }
        animateCardIn()
    }

    override fun onPageStart() {
        super.onPageStart()
    }

    override fun onPageStop() {
        super.onPageStop()
    }

    override fun getPageType(): Int {
        // Returns 3 while the pin is enabled and 2 otherwise, so the type can change during the
        // page's life.
        return if (searchPin?.isPinEnabled == true) 3 else 2
    }

    override fun onPageHide() {
        super.onPageHide()
        searchPin?.stop()
        // The card slides down and ends up GONE, so onPageEnter must make it VISIBLE again before
        // animating it in.
        hideBottomCard()
    }

    override fun onPageDestroy() {
        super.onPageDestroy()
        searchPin?.destroy()
    }

    private fun onCommonAddressChanged(result: CommonAddressResult?, source: String) {
        // Reads searchPin with a non-null assertion before the null check on result, so a null pin
        // throws even for a null result.
        LogUtil2.i(LOG_TAG, "$source:onCommonAddressChanged--isDrag =${searchPin!!.isPinEnabled}--result=$result")
        if (result == null) return
        AddressRequestHelper.trackAddressResult(mPoiSelectParam,
            result.getRpcPoi().base_info.poi_id, result.getRpcPoi().base_info.displayname,
            indexOfPoi(result).toString(), result.type, result.source,
            result.getRpcPoi().searchId)
        // The padding is read 100 ms later, after showConfirmCard below has run, so it uses the
        // card's updated height.
        scheduleCardPadding()
        // Stored before the best-view task is posted, because doBestView reads it with a non-null
        // assertion.
        curCommonAddressResult = result
        bottomCard?.showConfirmCard(searchPin!!.isPinEnabled, result)
        updateBubble(result)
        searchPin!!.isPinEnabled
        // Source match ignores case, so "Backend" or "NONE" also start a best-view fit; other
        // sources keep the current camera.
        if ("backend".equals(result.source, true)
            || "none".equals(result.source, true)) {
            scheduleBestView("handleAddressResult")
        }
    }

    override fun onAddressSuccess(commonAddressResult: CommonAddressResult) {
        onCommonAddressChanged(commonAddressResult, "success")
    }

    override fun onAddressUpdated(address: CommonAddressResult) {
    }

    override fun onFetchAddress(latLng: LatLng, op: String) {
        // Builds a result from the raw coordinates with the current pin state and sugRecPoi, and
        // sends it through the same path as a successful lookup.
        curCommonAddressResult = buildAddressResult(mContext, searchPin!!.isPinEnabled, latLng, op, sugRecPoi)
        onCommonAddressChanged(curCommonAddressResult, "onFetchAddressFailed")
    }

    override fun onMapDragStart(pinLocation: LatLng, coType: String) {
        // The confirm button stays disabled through the whole drag, start and end alike.
        disableConfirmButton()
    }

    override fun onMapDragEnd() {
        disableConfirmButton()
        searchPin?.setPinVisible(true)
    }

    private fun disableConfirmButton() {
        bottomCard!!.setConfirmButtonClickableAndEnable(false)
    }

    /**
     * Returns the position in poiList of the first entry whose poi_id equals the selected POI's
     * id, or -1 when the list is empty, the selected POI or its base_info is null, or nothing
     * matches. Entries without base_info are skipped.
     */
    fun indexOfPoi(commonAddressResult: CommonAddressResult): Int {
        if (CollectionUtils.isEmpty(commonAddressResult.poiList)) return -1
        if (commonAddressResult.getRpcPoi() != null && commonAddressResult.getRpcPoi().base_info != null) {
            for (rpcPoi in commonAddressResult.poiList) {
                if (rpcPoi.base_info != null && rpcPoi.base_info.poi_id == commonAddressResult.getRpcPoi().base_info.poi_id) {
                    return commonAddressResult.poiList.indexOf(rpcPoi)
                }
            }
        }
        return -1
    }

    private val searchTargetPoi: RpcPoi?
        get() {
            // An explicit search target address takes precedence over the end POI of the selection
            // parameter; with neither, the result is null.
            if (mPoiSelectParam.searchTargetAddress != null) {
                return RpcPoi(mPoiSelectParam.searchTargetAddress)
            }
            return if (mPoiSelectParam.hasEndPoiAddress()) {
                mPoiSelectParam.endPoiAddressPair.rpcPoi
            } else null
        }

    private val bestViewPadding: Padding
        get() {
            // Example at density 2: top is 128 + 20 = 148 px and bottom is the guide card height +
            // 190 px; left and right are both 20 px.
            val top = PoiUtils.dpToPx(mContext, 64f) + BEST_VIEW_PADDING
            val bottom = bottomCard!!.guideBestViewCardHeight + PoiUtils.dpToPx(mContext, 95f)
            return Padding(BEST_VIEW_PADDING, top, BEST_VIEW_PADDING, bottom)
        }

    private fun scheduleCardPadding() {
        // When map padding is disabled, nothing is scheduled and the map keeps its current
        // padding.
        if (!searchView.isMapPaddingEnabled()) return
        ThreadUtils.postDelayed({ applyCardPadding() }, 100)
    }

    private fun applyCardPadding() {
        // Skipped while a search is running, and also when the map has no UI settings.
        if (map != null && map.uiSettings != null && bottomCard != null && !searchView.isSearching) {
            confirmCardHeight = bottomCard.getConfirmCardHeight()
            // Example: a 600 px card at density 3 gives 600 − 18 = 582 as the first argument and
            // 24 as the second.
            setMapPadding(confirmCardHeight - PoiUtils.dpToPx(bottomCard.context, 6f),
                PoiUtils.dpToPx(bottomCard.context, 8f))
        }
    }

    private fun scheduleBestView(source: String) {
        // Posted instead of run directly, so it runs after the current handler work, including the
        // confirm card update.
        ThreadUtils.post { doBestView(source) }
    }

    fun scheduleBestViewPadding() {
        ThreadUtils.post { animatePaddingChange() }
    }

    private fun doBestView(source: String) {
        LogUtil2.i(LOG_TAG, "doBestView...: " + bestViewPadding)
        // Centers the fit on the current result's coordinates and passes along the controller's
        // map elements.
        searchPin?.guideBestView(bestViewPadding, LatLng(curCommonAddressResult!!
            .getRpcPoi().base_info.lat, curCommonAddressResult!!
            .getRpcPoi().base_info.lng),
            searchMapElementController.mapElements, source)
    }

    private fun updateBubble(result: CommonAddressResult?) {
        // The pin is made visible for any result; the bubble is only set up for drop-off POIs that
        // carry bubble info and a CommonPoiSelectBubble component.
        val poi = result?.getRpcPoi()
        searchPin?.setPinVisible(true)
        if (poi != null && searchPin != null && poi.isDropOffPoi) {
            val extendInfo = poi.extend_info
            if (extendInfo != null) {
                val bubbleInfo = extendInfo.dropOffBubbleInfo
                if (bubbleInfo != null) {
                    val bubbleTop = bubbleInfo.bubbleTop
                    val bubbleBottom = bubbleInfo.bubbleBottom
                    val commonPoiSelectBubble = searchPin?.getBubbleComponent(CommonPoiSelectBubble::class.java)
                    if (commonPoiSelectBubble != null) {
                        val extOmegaParam = BubbleTracker.ExtOmegaParam()
                        extOmegaParam.scene = "dropoff_confirm"
                        commonPoiSelectBubble.setExtOmegaParam(extOmegaParam)
                        if (bubbleTop != null) {
                            commonPoiSelectBubble.setText(bubbleTop.content).setTextColor(bubbleTop
                                .contentColor)
                        }
                        if (bubbleBottom != null) {
                            commonPoiSelectBubble.setTipsText(bubbleBottom.content)
                        }
                        if (bubbleBottom != null) {
                            // The tip color comes from contentColor when present; otherwise from
                            // the first entry of contentattribute, if that entry has a color.
                            if (!TextUtils.isEmpty(bubbleBottom.contentColor)) {
                                commonPoiSelectBubble.setTipsTextColor(bubbleBottom.contentColor)
                            } else if (!CollectionUtils.isEmpty(bubbleBottom.contentattribute)) {
                                val attribute = bubbleBottom.contentattribute[0]
                                if (!TextUtils.isEmpty(attribute.color)) {
                                    commonPoiSelectBubble.setTipsTextColor(attribute.color)
                                }
                            }
                        }
                        val base_info = poi.base_info
                        val adsorbLatLng = LatLng(base_info.lat, base_info.lng)
                        val type = result?.type
                        val delayTime: Long =
                            if (!("click_poi" == type || "click_card_list_poi" == type)) {
                                0
                            } else {
                                400
                            }
                        commonPoiSelectBubble.setShowRightArrow(false)
                        ThreadUtils.postDelayed({ showBubbleDelayed(commonPoiSelectBubble, adsorbLatLng) }, delayTime)
                    }
                }
            }
        }
    }

    private fun showBubbleDelayed(bubble: CommonPoiSelectBubble, adsorbLatLng: LatLng) {
        bubble.show(map, adsorbLatLng, false)
    }

    private fun animatePaddingChange() {
        val targetPadding = bestViewPadding
        // Animates only when the bottom padding changes; a change of the top padding alone does
        // not start an animation.
        if (map != null && map.projection != null && map.padding != null) {
            if (map.padding.bottom != targetPadding.bottom) {
                val currentPadding = map.padding
                // Runs 0 to 100 over 200 ms; each tick sets the padding to that percentage of the
                // way from start to target.
                val animator = ValueAnimator.ofInt(0, 100)
                animator.duration = 200
                animator.addUpdateListener { valueAnimator ->
                    updatePadding(currentPadding, targetPadding, valueAnimator)
                }
                animator.start()
            }
        }
    }

    private fun updatePadding(currentPadding: Padding, targetPadding: Padding, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        // Integer math, e.g. top 100 → 148 at value 50 gives 100 + 48 * 50 / 100 = 124. Left and
        // right jump to the target values on the first tick.
        val top = (currentPadding.top
                + (targetPadding.top - currentPadding.top) * value / 100)
        val bottom = (currentPadding.bottom
                + (targetPadding.bottom - currentPadding.bottom) * value / 100)
        map.setPadding(targetPadding.left, top, targetPadding.right, bottom)
    }

    private fun animateCardIn() {
        if (bottomCard != null) {
            // Set before the delayed animator starts so the card stays off screen during the 360
            // ms start delay.
            bottomCard.translationY = cardHeight.toFloat()
        }
        val valueAnimator = ObjectAnimator.ofFloat(bottomCard, "translationY", cardHeight.toFloat(), 0f)
            .setDuration(360)
        valueAnimator.startDelay = 360
        valueAnimator.interpolator = AnimationConfig.getInstance().interpolator
        valueAnimator.start()
    }

    private fun hideBottomCard() {
        // The slide distance is the confirm card's current height, not cardHeight.
        val valueAnimator = ObjectAnimator.ofFloat(bottomCard, "translationY", 0f,
            bottomCard!!.getConfirmCardHeight().toFloat())
            .setDuration(360)
        valueAnimator.interpolator = AnimationConfig.getInstance().interpolator
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
            // Resets translation to 0 after hiding, so the next animateCardIn starts from its own
            // offset.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                bottomCard.translationY = 0f
                bottomCard.hideConfirmCard()
                bottomCard.visibility = View.GONE
            }
        })
        valueAnimator.start()
    }

    private fun initSearchPin2() {
        searchPin = SearchPinManager(mContext, map)
        PoiUtils.logDebug(LOG_TAG, "initSearchPin()--(mSearchPin != null)" + (searchPin != null))
        // Callback is set after start, so anything the pin reports during start itself is not
        // delivered to this page.
        searchPin?.start(mPoiSelectParam)
        searchPin?.setCallback(this)
    }

    fun initMapLocation(param: PoiSelectParam<*, *>?, entranceType: String) {
        var initLatLng: LatLng? = null
        var poiType = "default"
        // Entrance types not listed here leave initLatLng null, and the method then does nothing
        // to the pin.
        when (entranceType) {
            "rec_map_choose_t", "sug_map_choose_t" -> {
                // Case-insensitive: "sug_map_choose_t" maps to "sug_poi", while "rec_map_choose_t"
                // gives "rec_poi".
                poiType = if ("sug_map_choose_t".equals(entranceType, true)) "sug_poi" else "rec_poi"
                val rpcPoi = param?.endPoiAddressPair?.rpcPoi
                if (rpcPoi != null) {
                    sugRecPoi = rpcPoi
                    searchMapElementController.setSearchPoiData(true,
                        SearchPoiDataPair.createSearchPoiDataPair(rpcPoi, "second_page_poi_type"))
                    // Uses non-null assertions on base_info, so a rec/sug POI without base_info
                    // throws here.
                    initLatLng = LatLng(rpcPoi.base_info!!.lat, rpcPoi.base_info!!.lng)
                }
            }

            "top_tab_map_choose_t" -> {
                // The end address wins when valid; the start address is used only as fallback and
                // switches poiType to "rec_tab_head".
                if (param?.endPoiAddressPair != null && param.endPoiAddressPair.isValid) {
                    val endPoiAddressPair = param.endPoiAddressPair
                    initLatLng = LatLng(endPoiAddressPair.rpcPoi.base_info.lat,
                        endPoiAddressPair.rpcPoi.base_info.lng)
                } else if (param?.startPoiAddressPair != null && param.startPoiAddressPair.isValid) {
                    val startPoiAddressPair = param.startPoiAddressPair
                    initLatLng = LatLng(startPoiAddressPair.rpcPoi.base_info.lat,
                        startPoiAddressPair.rpcPoi.base_info.lng)
                    poiType = "rec_tab_head"
                }
            }
        }

        LogUtil2.i(LOG_TAG, "entranceType =" + entranceType + "--initLatLng =" + initLatLng)
        if (initLatLng != null) {
            // sugRecPoi is only updated in the rec/sug branch, so for a top-tab entrance it keeps
            // any earlier value.
            searchPin?.setSugRecPoi(sugRecPoi)
            searchPin?.setPinOperation(poiType)
            searchPin?.setDestinationLocation(initLatLng, true, MapConfigUtil.getMapLevel("normal_maplevel"), true, "gcj02")
        }
    }

    fun showRecommendedPoi(rpcPoi: RpcPoi, operation: String?) {
        // Same pin setup as the end of initMapLocation, but with the given POI and operation and
        // no entrance-type checks.
        sugRecPoi = rpcPoi
        searchPin?.setPinOperation(operation)
        searchPin?.setSugRecPoi(rpcPoi)
        searchPin?.setDestinationLocation(LatLng(rpcPoi.base_info.lat, rpcPoi.base_info.lng), true,
            MapConfigUtil.getMapLevel("normal_maplevel"), true, "gcj02")
    }

    companion object {
        private const val LOG_TAG = "MapSearchPoiPage"
        private const val BEST_VIEW_PADDING = 20
        /**
         * Mutable and shared by all instances; the constructor overwrites it with 400 dp in
         * pixels.
         */
        private var cardHeight: Int = 700
    }
}
