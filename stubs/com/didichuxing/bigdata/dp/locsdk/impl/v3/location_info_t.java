// Stand-in for the location SDK's network-location candidate: its GCJ-02 position and confidence.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public class location_info_t {
    public double lon_gcj;
    public double lat_gcj;
    public double confidence;

    public location_info_t(double lonGcj, double latGcj, double confidence) {
        this.lon_gcj = lonGcj;
        this.lat_gcj = latGcj;
        this.confidence = confidence;
    }
}
