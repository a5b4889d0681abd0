// Stand-in for the common map SDK's route line and its coloured sections, held as data.
package com.didi.common.map.model;

public class RouteLine {
    public static class Section {
    }
}
