// Stand-in for the navigation SDK's ParallelRoadInfo event data.
package com.didi.navi.core.model;

public class ParallelRoadInfo {
}
