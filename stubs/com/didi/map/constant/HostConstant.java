// Stand-in for the map SDK's host constants: whether nav responses come encrypted (off unless set).
package com.didi.map.constant;

public class HostConstant {
    public static boolean ISENCRYPT = false;
}
