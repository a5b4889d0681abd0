// Stand-in for the navigation SDK's driver route request parameters, passed on as they are.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
}
