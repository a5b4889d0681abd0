// Stand-in for the map SDK's host constants: whether nav responses come encrypted (off unless set), and the route server's host (a setting, empty until set).
package com.didi.map.constant;

public class HostConstant {
    public static boolean ISENCRYPT = false;
    public static String routeServer = "";

    public static String getROUTE_SERVER() {
        return routeServer;
    }
}
