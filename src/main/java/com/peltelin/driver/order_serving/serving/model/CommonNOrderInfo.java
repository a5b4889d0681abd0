package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;
import java.util.List;

/**
 * The fields of one serving order as the server sends them (a Gson bean). A carpool travel's child
 * orders come as this type; {@link NOrderInfo} adds the travel and the order contract.
 */
public class CommonNOrderInfo implements Serializable {

    public String mOrderId;
    /** Order status: 1 waiting, 2 picking up, 4 arrived, 5 completed, 7 and 11 cancelled. */
    public int mStatus;
    public int mOrderType;
    public int mSid;
    public String area;
    public int business_id;
    public String strive_car_level;
    public int is_pay;

    public String mNickName;
    public String mPhone;
    public String mPsgHeadUrl;
    public long im_passenger_id;
    public int mImProductId;
    public String imSecretKey;
    public String mDrvBindData;

    /**
     * The coordinates stay 0 when the server leaves them out, and 0,0 is a real point, so check
     * the address too.
     */
    public double mFromLat;
    public double mFromLng;
    public String mFromAddr;
    public String mFromPoiId;
    public double mToLat;
    public double mToLng;
    public String mToAddr;
    public String mToPoiId;
    /**
     * Null, not empty, when the reply leaves the list out, so check before iterating.
     */
    public List<StopoverPoint> stopoverPoints;

    /** The trip recording's state, as the begin-charge request returns it. */
    public NOrderFinishResponse.NOrderFinishData mRecordInfo;

    /** The late rule the arrival request returns. */
    public OrderLateControl mLateControl;

    /**
     * Same value as mStatus; see its codes there.
     */
    public int getOrderStatus() {
        return mStatus;
    }

    /** The driver may report arrival while on the way to the passenger (status 1, as GetPassengerState). */
    public boolean canArrive() {
        // Only status 1 allows arrival. Picking up, arrived, completed and cancelled orders all
        // give false.
        return mStatus == 1;
    }

    /** A stop on the way to the destination. */
    public static class StopoverPoint implements Serializable {
        public String stopId;
        public String poiId;
        public double lat;
        public double lng;
        public String address;
    }
}
