// Stand-in for the location SDK's network-location server response: the candidate positions it returns.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import java.util.ArrayList;
import java.util.List;

public class LocationServiceResponse {
    public List<location_info_t> locations = new ArrayList<>();
}
