// Stand-in for the common map SDK's route line config.
package com.didi.common.map.model;

public class RouteConfig {
}
