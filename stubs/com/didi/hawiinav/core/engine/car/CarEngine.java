// Stand-in for the navigation SDK's car engine (a route's user data).
package com.didi.hawiinav.core.engine.car;

public class CarEngine {
}
