/*
 * Declares home and company address queries, each taking a PoiSelectParam. Loading is offered both
 * asynchronously, through an AddressLoadCallback, and synchronously by phone number. The
 * annotations promise that loadAddress and getRepository never return null.
 */
package app.address2;

import androidx.annotation.NonNull;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * Home and company address operations keyed by a PoiSelectParam; implementations own the
 * HomeCompanyRepository returned below.
 */
public interface AddressOperations {

    @NonNull
    HomeCompanyRepository getRepository();

    boolean isSelectable(PoiSelectParam param, RpcPoi poi);

    boolean isSwitchOn(PoiSelectParam param);

    boolean isValidPair(PoiSelectParam param, RpcPoi home, RpcPoi company);

    boolean isAllowed(PoiSelectParam param, RpcPoi poi);

    boolean hasHome(PoiSelectParam param);

    boolean hasCompany(PoiSelectParam param);

    void loadAddressAsync(PoiSelectParam poiSelectParam, boolean isForce, AddressLoadCallback callback);

    @NonNull
    AddressModel loadAddress(String phone);

}
