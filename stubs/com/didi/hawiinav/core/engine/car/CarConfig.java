// Stand-in for the navigation SDK's car config.
package com.didi.hawiinav.core.engine.car;

public class CarConfig {
}
