/*
 * Builds address results for a map-picked or suggested point, maps map-selection entrance codes to
 * source strings, and notifies other screens through app-local broadcasts. buildAddressResult
 * either creates a placeholder POI at the dragged coordinate or adds drop-off bubble and card text
 * to the supplied suggestion, then fills an empty address or source tag. The two broadcast senders
 * use the application context's LocalBroadcastManager, so only receivers in the same process that
 * are registered for the same action strings get them.
 */
package app.address

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.annotation.PublicApi
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.ContentAndColor
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.RpcPoiExtendInfo
import com.sdk.poibase.model.common.RpcCommonPoi
import com.sdk.poibase.model.startpoint.StartBottomCardInfo
import com.sdk.poibase.model.startpoint.StartBubbleInfo

/**
 * 一地址相关的工具类
 */
object AddressUtils {
    /**
     * 构造映射赋值对象
     *
     * @param isDrag   是否拖拽选点，true 时构造默认地址结果
     * @param latLng   选点经纬度
     * @param op       来源操作，拼入 srctag
     * @param sugPoi   地址结构体对象
     */
    @PublicApi
    @JvmStatic
    fun buildAddressResult(mContext: Context, isDrag: Boolean, latLng: LatLng, op: String, sugPoi: RpcPoi?): CommonAddressResult? {
        // failDesc is used as the placeholder's display name, address and full address, and it is
        // also passed as the result's third constructor argument.
        val failDesc: String = mContext.resources.getString(R.string.poi_one_address_confirm_destination_bubble_end_text)
        var addressResult: CommonAddressResult? = null
        // When isDrag is true, sugPoi is ignored and a POI is built from latLng alone, with
        // city_id -1 and the fixed id "rgeo_default".
        if (isDrag) {
            val baseInfo = RpcPoiBaseInfo()
            baseInfo.displayname = failDesc
            baseInfo.address = failDesc
            baseInfo.addressAll = failDesc
            baseInfo.city_id = -1
            baseInfo.city_name = mContext.resources.getString(R.string.poi_one_address_select_city_default_name)
            baseInfo.poi_id = "rgeo_default"
            // For example, op "confirm" gives srctag "android_default_confirm".
            baseInfo.srctag = "android_default_" + op
            baseInfo.lat = latLng.latitude
            baseInfo.lng = latLng.longitude
            baseInfo.coordinate_type = "gcj02"
            val dropOffPoi = RpcPoi()
            dropOffPoi.base_info = baseInfo
            dropOffPoi.extend_info = RpcPoiExtendInfo()
            dropOffPoi.extend_info.dropOffBubbleInfo = StartBubbleInfo()
            dropOffPoi.extend_info.dropOffBubbleInfo.bubbleTop = ContentAndColor()
            dropOffPoi.extend_info.dropOffBubbleInfo.bubbleTop.content = mContext.resources.getString(R.string.poi_one_address_select_destination_end_text)
            dropOffPoi.extend_info.dropOffCardInfo = StartBottomCardInfo()
            dropOffPoi.extend_info.dropOffCardInfo.cardTop = ContentAndColor()
            dropOffPoi.extend_info.dropOffCardInfo.cardTop.content = mContext.resources.getString(R.string.search_drag_failed_top_content)
            addressResult = CommonAddressResult(dropOffPoi, false, failDesc)
        } else {
            // If this is not a drag and sugPoi is null, addressResult stays null and the method
            // returns null.
            if (null != sugPoi) {
                addressResult = CommonAddressResult(sugPoi, false, "")
                // Replaces any extend_info already on the caller's sugPoi, so the passed-in object
                // is changed in place.
                sugPoi.extend_info = RpcPoiExtendInfo()
                val baseInfo = sugPoi.base_info
                sugPoi.extend_info.dropOffBubbleInfo = StartBubbleInfo()
                sugPoi.extend_info.dropOffBubbleInfo.bubbleTop = ContentAndColor()
                sugPoi.extend_info.dropOffBubbleInfo.bubbleTop.content = baseInfo.displayname
                // The result's display name becomes the POI's own displayname, copied through the
                // bubble top text.
                addressResult.setDisplayName(sugPoi.extend_info.dropOffBubbleInfo.bubbleTop.content)
                sugPoi.extend_info.dropOffCardInfo = StartBottomCardInfo()
                sugPoi.extend_info.dropOffCardInfo.cardTop = ContentAndColor()
                sugPoi.extend_info.dropOffCardInfo.cardTop.content = mContext.resources.getString(R.string.search_select_failed_top_content)
                addressResult.setSrcTag("none")
                addressResult.setPoi(sugPoi)
            }
        }
        // Fallbacks for either branch: an empty address is set to the raw op string and an empty
        // source tag to "none".
        if (null != addressResult) {
            if (TextUtils.isEmpty(addressResult.getAddress())) {
                addressResult.setAddress(op)
            }
            if (TextUtils.isEmpty(addressResult.getSrcTag())) {
                addressResult.setSrcTag("none")
            }
        }
        return addressResult
    }

    /**
     * 发送关闭列表页的广播
     */
    @PublicApi
    @JvmStatic
    fun sendFinishSugActivityBroadcast(mContext: Context) {
        // The action string is the only contract with receivers, and the intent carries no extras.
        val intent = Intent()
        intent.action = "sdk_address_finish_sug_activity"
        LocalBroadcastManager.getInstance(mContext.applicationContext).sendBroadcast(intent)
    }

    /**
     * 发送修改公司或家地址广播
     *
     * @param type     地址类型
     * @param address  地址对象
     */
    @PublicApi
    @JvmStatic
    fun sendUpdateCompanyAddressBroadcast(mContext: Context, type: Int, address: RpcCommonPoi?) {
        val intent = Intent()
        intent.action = "sdk_address_update_company_address"
        // Receivers read the type from "addressType" and the POI from "addr". The POI may be null.
        intent.putExtra("addressType", type)
        intent.putExtra("addr", address)
        LocalBroadcastManager.getInstance(mContext.applicationContext).sendBroadcast(intent)
    }

    /**
     * Returns an empty string for a null or unrecognised code. The when matching is
     * case-sensitive, so the ignoreCase check below only ever sees the exact top-tab code.
     */
    @PublicApi
    @JvmStatic
    fun mapEntranceType(entranceType: String?, mPoiSelectParam: PoiSelectParam<*, *>): String {
        if (null == entranceType) {
            return ""
        }
        when (entranceType) {
            "rec_map_choose_t" -> return "rec_poi"
            "sug_map_choose_t" -> return "sug_poi"
            "sug_bottom_map_choose_t", "top_tab_map_choose_t" -> {
                val endPoiAddressPair: PoiSelectPointPair? = mPoiSelectParam.endPoiAddressPair
                // A valid end point pair gives "default" for both codes. Without one,
                // "top_tab_map_choose_t" gives "rec_tab_head" and "sug_bottom_map_choose_t" gives
                // "sug_list_tail".
                return if (null != endPoiAddressPair && endPoiAddressPair.isValid) {
                    "default"
                } else if ("top_tab_map_choose_t".equals(entranceType, ignoreCase = true)) {
                    "rec_tab_head"
                } else {
                    "sug_list_tail"
                }
            }
            else -> {
            }
        }
        return ""
    }
}
