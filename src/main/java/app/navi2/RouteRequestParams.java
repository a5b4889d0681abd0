package app.navi2;

import app.navigation.RouteOptions;

import com.didi.map.outer.model.LatLng;

import java.util.List;

/**
 * Inputs for one route request; testData stays null for normal network requests.
 */
public class RouteRequestParams {

    public int strategy;
    public RouteOptions options;
    public float interval;
    public float weight;
    public LatLng startPoint;
    public List<LatLng> points;
    public LatLng endPoint;
    public int preferenceType;
    public String routeName;
    public byte[] testData = null;

    /** The query as sent; a signing subclass may sign it into testData. */
    public String buildQueryToken(String query) {
        return query;
    }
}
