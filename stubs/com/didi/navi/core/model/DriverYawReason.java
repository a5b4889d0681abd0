// Stand-in for the navigation SDK's yaw (off-route) reason of a route.
package com.didi.navi.core.model;

public class DriverYawReason {
}
