/*
 * Declares the operations a navigation engine offers: configuration setters for callback, car
 * data, location provider and modes, a start/stop lifecycle, and route management by add, update
 * and remove. It also exposes queries for the current route, navigation info, traffic and
 * remaining time, plus inputs for location fixes, raw data and numbered events. Route identity is
 * exchanged both as Route objects and as string route ids.
 */
package navi.location;

import app.navigation.LocationFix;
import location.LocationProvider;

import androidx.annotation.NonNull;

import app.navi.route.RouteEngine;
import guidance.RouteEventListener;

import com.didi.hawiinav.core.engine.car.CarConfig;
import com.didi.hawiinav.core.engine.car.CarInfo;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;

import flag.NaviFlag;

import route.Route;

import traffic.TrafficInfo;

import java.util.List;

public interface NaviEngine {

    void setCallback(@NonNull NaviFlag callback);

    void setCarInfo(CarInfo carInfo);

    void setCarConfig(CarConfig carConfig);

    void setLocationProvider(LocationProvider provider);

    void setPassPointNavMode(int mode);

    void startNavi();

    void stopNavi();

    void updateRoute(Route route);

    void addRoute(Route route);

    void removeRoute(Route route);

    List<ReasonForUnreasonableRouteIconParam> getUnreasonableRouteIcons(String routeId);

    void setCrossingEnlargePictureEnable(boolean isEnable);

    void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority);

    void SwitchToRoadType(int roadType, int roadTypeDesc);

    boolean isRunning();

    Route getCurrentRoute();

    int getRecentlyPassedIndex();

    RouteEngine getNaviInfo();

    void setRouteEventListener(RouteEventListener listener);

    /**
     * Same parameter shape as LocationAdapter.onLocationChanged: a fix, an int code and a message
     * string.
     */
    void onLocationChanged(LocationFix location, int status, String msg);

    TrafficInfo getTrafficInfo(long networkSignalPower);

    int getRemainingTime(long speed);

    int indexOfRoute(Route currentRoute);

    /**
     * Raw input arrives both as a string and as bytes, together with a timestamp.
     */
    void onRawData(String data, byte[] bytes, long timestamp);

    void reset();

    void notifyEvent(int event, Object object);

    void setRouteRefreshEnabled(boolean enable);

    /**
     * Returns a boolean from a removed route, an enable flag and a status code.
     */
    boolean checkRouteChange(Route removedRoute, boolean enable, int status);

    void setNaviContext(String naviContext);

    String getNaviContext();
}
