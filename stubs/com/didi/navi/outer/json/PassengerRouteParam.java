// Stand-in for the navigation SDK's passenger route parameters.
package com.didi.navi.outer.json;

public class PassengerRouteParam {
}
