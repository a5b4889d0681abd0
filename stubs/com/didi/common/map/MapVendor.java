// Stand-in for the common map SDK's map vendors.
package com.didi.common.map;

public enum MapVendor {
    DIDI, TENCENT, GOOGLE, AMAP, DMAP_ONLY
}
