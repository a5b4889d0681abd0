// Stand-in for the outer map's route line.
package com.didi.map.outer.model;

public class RouteLine {
}
