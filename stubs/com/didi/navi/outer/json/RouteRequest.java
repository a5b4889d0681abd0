// Stand-in for the navigation SDK's order route request, held as data.
package com.didi.navi.outer.json;

public class RouteRequest {
    /** One end of the route: position, name, POI uid and how it was chosen. */
    public static class Point {
        public double lat;
        public double lng;
        public String name;
        public String uid;
        public String chooseFlag;

        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public String getName() { return name; }
        public String getUid() { return uid; }
        public String getChooseFlag() { return chooseFlag; }
    }

    public Point startPoint;
    public Point destPoint;
    public String token;
    public String orderId;
    public long driverId;
    public int bizType;
    public int orderStage;
    public String callerId;
    public long passengerId;
    public boolean needTraffic;
    public String psgPhone;
    public long expectedRouteId;

    public Point getStartPoint() { return startPoint; }
    public Point getDestPoint() { return destPoint; }
    public String getToken() { return token; }
    public String getOrderId() { return orderId; }
    public long getDriverId() { return driverId; }
    public int getBizType() { return bizType; }
    public int getOrderStage() { return orderStage; }
    public String getCallerId() { return callerId; }
    public long getPassengerId() { return passengerId; }
    public boolean isNeedTraffic() { return needTraffic; }
    public String getPsgPhone() { return psgPhone; }
    public long getExpectedRouteId() { return expectedRouteId; }
}
