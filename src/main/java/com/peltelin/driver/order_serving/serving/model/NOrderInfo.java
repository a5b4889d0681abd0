/*
 * Order model read by Gson that extends CommonNOrderInfo and exposes its fields through the
 * ServingResult getters, adding carpool trip data, product fields and interception data. An order
 * counts as carpool when travelDetail has a non-empty travel id, and trip-level checks then read
 * travelDetail's travel status instead of mStatus. Most other predicates compare mStatus with
 * fixed codes. splitOrders turns a carpool parent into one NOrderInfo per child in orderList,
 * using copyWithParent to round-trip each child through JSON and attach the parent's trip fields.
 */
package com.peltelin.driver.order_serving.serving.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.DriverOrderManager;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OmegaTracker;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.tools.utils.TextUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.carpool.model.TravelInfo;

import app.common.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appconfig.SchemeConfig;

import serving.ServingResult;

public class NOrderInfo extends CommonNOrderInfo implements ServingResult {

    /**
     * 拼车行程详情
     */
    @SerializedName("travel_detail")
    public TravelInfo travelDetail;

    /**
     * 拼车行程中的所有订单
     */
    @SerializedName("order_list")
    public ArrayList<CommonNOrderInfo> orderList;

    /**
     * 车品类相关
     */
    @SerializedName("base_product_id")
    public String baseProductId;

    @SerializedName("hh_sfc_type")
    public String hhSfcType;

    @SerializedName("general_intercept_data")
    public InterceptModel generalInterceptData;

    /**
     * Each instance creates its own, but copyWithParent replaces it with the parent's object, so
     * split children share one LocalOrderData with their parent.
     */
    public LocalOrderData mLocalOrderData = new LocalOrderData();

    public NOrderInfo() {
    }

    @Override
    public String getNickName() {
        return mNickName;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public long getImPassengerId() {
        return im_passenger_id;
    }

    /**
     * 车品类ID
     */
    @Override
    public String getBaseProductId() {
        return baseProductId;
    }

    @Override
    public boolean isCallEnabled() {
        return false;
    }

    @Override
    public long getDriverId() {
        // Read from DriverOrderManager on each call rather than from order fields, so it reflects
        // the current driver.
        return DriverOrderManager.getInstance().getId();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public int getImProductId() {
        return mImProductId;
    }

    @Override
    public int getBusinessId() {
        return business_id;
    }

    @Override
    public String getImSecretKey() {
        return imSecretKey;
    }

    @Override
    public int getImBgRes() {
        return R.drawable.hh_main_im_text_bg;
    }

    @Override
    public List<MapServiceProvider.Poi> getStopoverPois() {
        // A null or empty stopover list yields null rather than an empty list. A list holding only
        // null entries yields an empty list, because null stops are skipped.
        if (CollectionUtils.isEmpty(stopoverPoints)) {
            return null;
        }
        List<MapServiceProvider.Poi> stopoverPois = new ArrayList<>();
        for (StopoverPoint stopoverPoint : stopoverPoints) {
            if (stopoverPoint != null) {
                stopoverPois.add(new MapServiceProvider.Poi(stopoverPoint.poiId, stopoverPoint.lat,
                        stopoverPoint.lng, stopoverPoint.address, stopoverPoint.stopId));
            }
        }
        return stopoverPois;
    }

    @Override
    public int getTripType() {
        return isCarpoolOrder() ? 1 : 0;
    }

    @Override
    public String getStriveCarLevel() {
        return strive_car_level;
    }

    @Override
    public String getDriverCarLevel() {
        return DriverOrderManager.getInstance().getCarLevel();
    }

    /**
     * 是否支持通话（地址）
     */
    @Override
    public boolean isSupportContact() {
        return true;
    }

    @Override
    public boolean isSupportIm() {
        return true;
    }

    public ArrayList<NOrderInfo> splitOrders() {
        ArrayList<NOrderInfo> infos = new ArrayList<>();
        // A carpool parent is never returned itself: the result holds one copy per child and is
        // empty when orderList is null or empty. A non-carpool order returns a list holding only
        // this same instance.
        if (isCarpoolOrder()) {
            if (!CollectionUtils.isEmpty(orderList)) {
                for (CommonNOrderInfo model : orderList) {
                    NOrderInfo info = copyWithParent(this, model);
                    // copyWithParent returns null for a null child, since Gson writes it as "null"
                    // and reads null back, so this check keeps such entries out.
                    if (info != null) {
                        infos.add(info);
                    }
                }
            }
        } else {
            infos.add(this);
        }
        return infos;
    }

    /**
     * 获取行程ID
     *
     * @return 行程ID
     */
    @Override
    public String getTravelId() {
        // Returns an empty string rather than null when there is no travelDetail.
        return travelDetail != null ? travelDetail.getTravelId() : "";
    }

    /**
     * 是否是拼车订单
     *
     * @return true:拼车 false:非拼车
     */
    @Override
    public boolean isCarpoolOrder() {
        return travelDetail != null && !TextUtil.isEmpty(travelDetail.getTravelId());
    }

    /**
     * 是否是相同行程的订单
     *
     * @param travelId 行程ID
     * @return true:相同 false:不同
     */
    public boolean isSameTravel(String travelId) {
        // An empty argument is rejected first, so two orders that both lack a travel id are never
        // the same trip.
        if (TextUtil.isEmpty(travelId)) {
            return false;
        }
        return travelId.equals(getTravelId());
    }

    @Override
    public boolean isTravelPaused() {
        // Only a carpool order whose travel status is exactly 2 counts as paused. The null check
        // must come before the comparison, which unboxes the Integer and would throw on null.
        return isCarpoolOrder() && travelDetail != null
                && travelDetail.getTravelStatus() != null
                && travelDetail.getTravelStatus() == 2;
    }

    /**
     * 是否订单仍然可操作
     *
     * @return true 可操作 false 不可操作
     */
    @Deprecated
    public boolean isStatusValid() {
        // Returns false for statuses 8, 11 and 12 and true for any other value, including 0.
        return mStatus != 8 && mStatus != 11 && mStatus != 12;
    }

    /**
     * 是否到达目的地
     *
     * @return true 是 false 否
     */
    public boolean isArrived() {
        return mStatus == 4;
    }

    /**
     * 判断是否能结束行程
     *
     * @return true 可结束行程 false 不可结束行程
     */
    @Override
    public boolean canFinishTrip() {
        // A carpool order can finish only when its travel status is 3 and orderList is not empty.
        // Other orders fall back to isStatusBefore, which is true only for statuses 1, 2 and 4.
        if (isCarpoolOrder()) {
            return travelDetail != null
                    && travelDetail.getTravelStatus() != null
                    && travelDetail.getTravelStatus() == 3
                    && !CollectionUtils.isEmpty(orderList);
        } else {
            return isStatusBefore();
        }
    }

    /**
     * @return 是否显示行程结束按钮（true：显示 false：不显示）
     */
    @Override
    public boolean canShowTripEnd() {
        // Carpool orders show the button from travel status 4 upward. Other orders defer to
        // isInProgress, so status 5 shows it while 1, 2, 4 and 2011 do not.
        if (isCarpoolOrder()) {
            return travelDetail != null
                    && travelDetail.getTravelStatus() != null
                    && travelDetail.getTravelStatus() >= 4;
        }
        return isInProgress();
    }

    /**
     * 订单状态不属于 1、2、4、2011
     */
    @Override
    public boolean isInProgress() {
        return mStatus != 1 && mStatus != 2 && mStatus != 4 && mStatus != 2011;
    }

    /**
     * 返回订单状态码
     *
     * @return 订单状态
     */
    @Override
    public int getStatusCode() {
        // Folds every status other than 1, 2 and 4 into 1025. So isStatusBefore, which tests for a
        // code below 5, sees status 5 or 2011 as 1025 and returns false.
        switch (mStatus) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 4;
            default:
                return 1025;
        }
    }

    @Override
    public boolean isStatusBefore() {
        return getStatusCode() < 5;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    // 订单本地数据类
    public static class LocalOrderData implements Serializable {
        public String mPlusData;
        public long mEndTime;
    }

    @Override
    public int getSid() {
        return mSid;
    }

    @Override
    public MapServiceProvider.Poi getFromPoi() {
        return new MapServiceProvider.Poi(mFromLat, mFromLng, mFromAddr, mFromPoiId);
    }

    @Override
    public MapServiceProvider.Poi getToPoi() {
        return new MapServiceProvider.Poi(mToLat, mToLng, mToAddr, mToPoiId);
    }

    @Override
    public int getOrderType() {
        return mOrderType;
    }

    /**
     * 是否已经支付完成
     */
    @Override
    public boolean isPay() {
        return is_pay == 1;
    }

    /**
     * 是否接驾途中
     */
    @Override
    public boolean isPickingUp() {
        return mStatus == 2;
    }

    @Override
    public boolean isSpecialCar() {
        return false;
    }

    /**
     * 乘客头像url
     */
    @Override
    public String getPassengerHeadUrl() {
        return mPsgHeadUrl;
    }

    /**
     * 是否正在等待
     */
    @Override
    public boolean isWaiting() {
        return mStatus == 1;
    }

    @Override
    public String getDrvBindData() {
        return mDrvBindData;
    }

    @Override
    public boolean isFreeRide() {
        return false;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    /**
     * 订单是否已取消
     */
    @Override
    public boolean isCanceled() {
        // Two codes, 7 and 11, count as canceled; 11 is also one of the codes isStatusValid
        // rejects.
        return mStatus == 7 || mStatus == 11;
    }

    /**
     * 是否行程结束
     */
    @Override
    public boolean isCompleted() {
        return mStatus == 5;
    }

    /**
     * 是否未到达起点
     */
    @Override
    public boolean isBeforeArrive() {
        // Any status below 4, including 0, counts as not yet arrived. isArrived and isArriving
        // both test the single value 4.
        return mStatus < 4;
    }

    /**
     * 是否到达起点
     *
     * @return true:到达  false:未到达
     */
    @Override
    public boolean isArriving() {
        return mStatus == 4;
    }

    /**
     * 订单状态是否为2011
     */
    @Override
    public boolean isStatus2011() {
        return mStatus == 2011;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests only on the order id, matching hashCode. A split child and a separate
        // object with the same mOrderId are equal even if other fields differ, and two orders with
        // null ids are equal too.
        if (this == other) {
            return true;
        } else if (other instanceof NOrderInfo) {
            return TextUtils.equals(((NOrderInfo) other).getOrderId(), getOrderId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return mOrderId != null ? mOrderId.hashCode() : 0;
    }

    /**
     * 是否已预完成
     *
     * @return true:预完成  false:非预完成
     */
    @Override
    public boolean isPreFinished() {
        return mRecordInfo != null && mRecordInfo.isPreFinished();
    }

    @Override
    public String cityId() {
        return area;
    }

    /**
     * IM控制信息
     */
    public static class TripEndContactBtnControlInfo extends IMServiceProvider.ContactBtnControlInfo {

        public static final int IM_DISABLED = 0;//乘客端是否显示发消息框 不显示
        public static final int IM_ENABLED = 1;//乘客端是否显示发消息框 显示

        /**
         * Defaults to IM_DISABLED, so a reply without is_im_input reads as disabled; only the
         * exact value 1 enables it.
         */
        @SerializedName("is_im_input")
        public int imEnable = IM_DISABLED;

        public TripEndContactBtnControlInfo() {
        }

        public TripEndContactBtnControlInfo(int showType) {
            super(showType);
        }

        public boolean isImEnabled() {
            return imEnable == IM_ENABLED;
        }

        @Override
        public String toString() {
            return "TripEndContactBtnControlInfo{" +
                    "imEnable=" + imEnable +
                    ", showType=" + showType +
                    ", interceptMsg='" + interceptMsg + '\'' +
                    '}';
        }
    }

    @Override
    public boolean isSpecialOrder() {
        return false;
    }

    @Override
    public String getDriverScheme() {
        return SchemeConfig.getDriverScheme();
    }

    @Override
    public String getPassengerScheme() {
        return SchemeConfig.getPassengerScheme();
    }

    /**
     * 由子订单生成NOrderInfo，并带上父订单的行程相关字段
     */
    public NOrderInfo copyWithParent(@NonNull NOrderInfo parent, CommonNOrderInfo childInfo) {
        // Because it starts from a fresh instance, a failure before fromJson assigns returns an
        // empty order. If fromJson itself yields null, as for a null child, that null is returned
        // instead.
        NOrderInfo info = new NOrderInfo();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(childInfo);
            info = gson.fromJson(json, NOrderInfo.class);
            // These are reference assignments, so every child shares the parent's travelDetail,
            // orderList, interception data and LocalOrderData objects rather than copies of them.
            info.travelDetail = parent.travelDetail;
            info.orderList = parent.orderList;
            info.baseProductId = parent.baseProductId;
            info.hhSfcType = parent.hhSfcType;
            info.generalInterceptData = parent.generalInterceptData;
            info.mLocalOrderData = parent.mLocalOrderData;
        } catch (Exception e) {
            Logger2.getInstance().error("NOrderInfo copy param, errMessage = " + e);
            // Failures are logged and sent as a tracking event carrying the exception and the
            // child's order id, or an empty id for a null child.
            Map<String, Object> model = new HashMap<>();
            model.put("error_message", e);
            model.put("oid", childInfo != null ? childInfo.mOrderId : "");
            OmegaTracker.getInstance().trackEvent("hh_order_info_change_error_bt", model);
        }
        return info;
    }
}
