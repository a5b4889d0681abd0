package app.perftrace;

import app.network.Callback2;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.collection.AddCollection;

/** Adds a POI to the user's common addresses on the address server. */
public interface CommonAddressPresenter2 {
    /**
     * Needs both the select param and the POI being saved; the answer parses into AddCollection.
     */
    void addCommonAddress(PoiSelectParam param, RpcPoi poi, Callback2<AddCollection> callback);
}
