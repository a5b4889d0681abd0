/*
 * Request holding user and order ids; getApi returns the ride safe points API name.
 */
package app.request;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

public class RideSafePointsRequest extends BaseRequest {

    public String userId;
    public String orderId;

    @Override
    public String getApi() {
        return "lj.dss.d.rideSafePoints";
    }
}
