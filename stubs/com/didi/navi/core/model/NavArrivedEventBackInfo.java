// Stand-in for the navigation SDK's NavArrivedEventBackInfo event data.
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {
}
