package travel;

/** Trip context a road report is filed with; a null value means "not known". */
public interface TravelInfoProvider {
    String getCityId();

    String getSceneId();

    String getSourceId();

    String getBizType();

    String getPlatform();

    String getDirection();

    /**
     * The coordinates are strings, so an unknown one can be null rather than 0.
     */
    String getLatitude();

    String getLongitude();

    String getOrderID();

    String getOrderStatus();

    String getOrderType();

    String getRouteID();

    String getTravelID();
}
