package app.navi.api;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/**
 * Gives access to a start POI, an end POI, a list of POIs and a POI name.
 */
public interface PoiInfoProvider {
    RpcPoiBaseInfo getStartPoi();

    List<RpcPoiBaseInfo> getPoiList();

    RpcPoiBaseInfo getEndPoi();

    String getPoiName();
}
