// Stand-in for the safety-tracker SDK's context, which the host app implements.
package com.didichuxing.tracklib;

public interface ITrackerContext {
    AppSource getAppSource();

    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    String getAppKey();

    String getAppSecret();
}
