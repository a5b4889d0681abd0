/*
 * Receives the selected RpcCity; AddressRegistry keeps one per request.
 */
package address;

import com.sdk.poibase.model.city.RpcCity;

public interface CityCallback {

    public void onCitySelected(RpcCity city);
}
