package locationsource;

import com.didi.hawiinav.location.LocationObserver;

import navilocation.NaviLocation;

/** Source of the locations the navigation engine guides by. */
public interface LocationSource {
    /**
     * Registers the observer of location updates; pair with removeLocationObserver.
     */
    void setLocationObserver(LocationObserver observer);

    NaviLocation getNaviLocation();

    void removeLocationObserver(LocationObserver observer);

    double getSpeed();
}
