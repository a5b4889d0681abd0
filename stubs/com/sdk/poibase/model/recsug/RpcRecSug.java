// Stand-in for the POI SDK's recommendation/suggestion response.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcRecSug implements Serializable {
    public int errno;
    public int homeCompanySwitch;
    public int updateTime;
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public ArrayList<RpcPoi> result;

    /** The tracking values a recommendation list hands on to its rows. */
    public static class TrackParameter implements Serializable {
    }
}
