/*
 * Read-only view of an order being served. Apart from isValid, the one default method, every
 * member declares an accessor or status test that the implementing model supplies.
 */
package serving;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

/**
 * The order being served, as the serving side, the order hub and the trip pages read it. The
 * serving order model (NOrderInfo) implements it.
 */
public interface ServingResult {
    String getNickName();
    String getPhone();
    long getImPassengerId();
    String getBaseProductId();
    boolean isCallEnabled();
    long getDriverId();
    String getSubtitle();
    String getExtraInfo();
    int getImProductId();
    int getBusinessId();
    String getImSecretKey();
    int getImBgRes();
    List<MapServiceProvider.Poi> getStopoverPois();
    int getTripType();
    String getStriveCarLevel();
    String getDriverCarLevel();
    boolean isSupportContact();
    boolean isSupportIm();
    String getTravelId();
    boolean isCarpoolOrder();
    boolean isTravelPaused();
    boolean canFinishTrip();
    boolean canShowTripEnd();
    boolean isInProgress();
    int getStatusCode();
    boolean isStatusBefore();
    String getOrderId();
    int getOrderStatus();

    /** An order is valid once it has an id. */
    default boolean isValid() {
        // getOrderId is called twice, so an implementation should return the same value both
        // times. Null and an empty id both make the order invalid; a blank " " still counts as
        // valid.
        return getOrderId() != null && !getOrderId().isEmpty();
    }
    int getSid();
    MapServiceProvider.Poi getFromPoi();
    MapServiceProvider.Poi getToPoi();
    int getOrderType();
    boolean isPay();
    boolean isPickingUp();
    boolean isSpecialCar();
    String getPassengerHeadUrl();
    boolean isWaiting();
    String getDrvBindData();
    boolean isFreeRide();
    int getStatus();
    boolean isCanceled();
    boolean isCompleted();
    boolean isBeforeArrive();
    boolean isArriving();
    boolean isStatus2011();
    boolean isPreFinished();
    String cityId();
    boolean isSpecialOrder();
    String getDriverScheme();
    String getPassengerScheme();
}
