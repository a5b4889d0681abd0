// Stand-in for the navigation SDK's car info.
package com.didi.hawiinav.core.engine.car;

public class CarInfo {
}
