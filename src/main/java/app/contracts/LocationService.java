/*
 * Location contract that exposes the current city id and Location, plus add and remove pairs for
 * location and city change listeners.
 */
package app.contracts;

import android.location.Location;

/**
 * 位置服务接口
 */
public interface LocationService {
    String getCityId();
    Location getLocation();
    void addLocationListener(LocationListener listener);
    void removeLocationListener(LocationListener listener);
    void addCityListener(CityChangeListener listener);
    void removeCityListener(CityChangeListener listener);
}
