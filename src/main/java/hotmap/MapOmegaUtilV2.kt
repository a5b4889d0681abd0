/*
 * Reports driver actions on the hot map page to OmegaTracker, one event per call, with event names
 * fixed in each method. Most methods send a bare event. The rest first build a map of string keys
 * to values from the passed model. Both recommend card events take their hot_tag, distance and
 * feature_tag keys from buildRecommendParams. The card click also reads the online state at call
 * time. The object keeps no state beyond the page constant.
 */
package hotmap

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse.Recommend
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse.XHotMapInfo.DispCenter
import com.didi.sdk.tools.utils.TextUtil

object MapOmegaUtilV2 {


    /**热力大图 页面*/
    const val PAGE_HOT_MAP = "hotmap"

    /**
     * 热力大图 展示pg.sw
     */
    fun trackPageShow() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_pg_sw")
    }

    /**
     * 热力大图 返回ck
     */
    fun onBackClick() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_back_ck")
    }

    /**
     * 热力大图 刷新ck
     */
    fun onRefreshClick() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_refresh_ck")
    }

    /**
     * 热力大图 查看路况 ck
     */
    fun trackRoadStatusClick() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_road_status_ck")
    }

    /**
     * 热力大图 出车报导popup 展示 sw
     */
    fun trackPopupShow() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_popup_sw")
    }


    /**
     * 热力大图 出车报导popup上下 左右两个button 点击 ck
     */
    fun onPopupBothButtonClick() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_popup_bothbt_ck")
    }

    /**
     * 热力大图 出车报导popup 只有一个button 点击 ck
     */
    fun onPopupOnlyButtonClick() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_popup_onlybt_ck")
    }

    /**
     * 热力大图 我的起点弹窗关闭按钮ck
     */
    fun trackConfirmPopupClose(popupText: String?) {
        val params = HashMap<String, Any?>()
        // When TextUtil reports the text empty, an empty string is sent; otherwise the text itself
        // is sent.
        params["popup_txt"]=if (TextUtil.isEmpty(popupText)) "" else popupText!!
        OmegaTracker.getInstance().trackEvent("hh_hotmap_confirm_popup_close_ck",params)
    }

    /**
     * 热力大图 榜单【去这里】 按钮 ck
     */
    fun trackGuideClick(dispCenter: DispCenter?){
        // A null dispCenter sends no event at all.
        dispCenter?.let {
            val params = HashMap<String, Any?>()
            // Missing values fall back to "0" here, not to an empty string as in the popup close
            // event. For example, an empty distDesc gives route = "0".
            params["is_red"]=if (TextUtil.isEmpty(it.recType)) "0" else it.recType!!
            params["route"]=if (TextUtil.isEmpty(it.distDesc)) "0" else it.distDesc!!
            params["time"]=if (TextUtil.isEmpty(it.etaDesc)) "0" else it.etaDesc!!
            OmegaTracker.getInstance().trackEvent("hh_hotmap_guide_ck",params)
        }
    }

    // ==========================================
    // 推荐位埋点 (Recommend V2)
    // ==========================================

    /**
     * 曝光：推荐位模块自身 (hh_hotmap_recommend_module_sw)
     */
    fun trackRecommendModuleShow() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_module_sw")
    }

    /**
     * 曝光：贴纸卡片 (hh_hotmap_recommend_card_sw)
     * 参数：hot_tag, feature_tag, distance
     */
    fun trackRecommendCardShow(recommend: Recommend?) {
        val params = HashMap<String, Any?>()
        // Copies the helper's map into a mutable one, so the click variant can add keys.
        params.putAll(buildRecommendParams(recommend))
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_card_sw", params)
    }

    /**
     * 点击：贴纸卡片 (hh_hotmap_recommend_card_ck)
     * 参数：hot_tag, feature_tag, distance, online_status(1/0)
     */
    fun trackRecommendCardClick(recommend: Recommend?) {
        val params = HashMap<String, Any?>()
        params.putAll(buildRecommendParams(recommend))
        val isOnline = OnlineStateBusinessService.getInstance().isOnline
        // The online state is sent as the integer 1 or 0, not as a boolean or a string.
        params["online_status"] =if (isOnline) 1 else 0
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_card_ck", params)
    }

    /**
     * 曝光：推荐位触发的 POI 列表 (hh_hotmap_recommend_poi_sw)
     */
    fun trackRecommendPoiShow(poiNum: Int) {
        val params = HashMap<String, Any?>()
        // The count is sent as given, including zero.
        params["poi_num"] = poiNum
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_poi_sw", params)
    }

    /**
     * 点击：推荐位引导文本 (hh_hotmap_recommend_poi_guide_ck)
     */
    fun trackRecommendPoiGuideClick(tags: List<RecommendTag>?) {
        // A null or empty list sends no event.
        if (tags.isNullOrEmpty()) {
            return
        }
        val hotTagBuilder = StringBuilder()
        for ((i, tag) in tags.withIndex()) {
            if (!TextUtil.isEmpty(tag.tagName)) {
                hotTagBuilder.append(tag.tagName)
                // Whether a comma follows depends on the tag's index in the whole list, not on
                // later non-empty names. For example, names A, B and an empty one give "A,B,".
                if (i < tags.size - 1) hotTagBuilder.append(",")
            }
        }
        val params = HashMap<String, Any?>()
        params["hot_tag"] = hotTagBuilder.toString()
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_poi_guide_ck", params)
    }

    // 辅助方法：构建 hot_tag, feature_tag, distance 参数
    private fun buildRecommendParams(recommend: Recommend?): Map<String,Any?> {
        val params = HashMap<String,Any?>()
        // Absent values leave the key out rather than sending null, so a null recommend yields an
        // empty map.
        if (!TextUtil.isEmpty(recommend?.mainTag?.tagName)) {
            params["hot_tag"] = recommend?.mainTag?.tagName
        }
        if (recommend?.distance != null) {
            // Sent as the model holds it, with no formatting or unit change.
            params["distance"] = recommend.distance
        }
        val featureTagBuilder = StringBuilder()
        if (recommend?.tags != null) {
            // Joins tag.name with the same comma rule as the guide click, which joins tagName.
            for ((i, tag) in recommend.tags!!.withIndex()) {
                if (!TextUtil.isEmpty(tag.name)) {
                    featureTagBuilder.append(tag.name)
                    if (i < recommend.tags!!.size - 1) featureTagBuilder.append(",")
                }
            }
        }
        val featureTagStr = featureTagBuilder.toString()
        // feature_tag is added only when at least one tag had a non-empty name.
        if (!TextUtil.isEmpty(featureTagStr)) {
            params["feature_tag"] = featureTagStr
        }
        return params
    }
}
