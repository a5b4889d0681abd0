/*
 * Request carrying user and order ids; getApi names the ride safe call endpoint.
 */
package app.request;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

public class RideSafeCallRequest extends BaseRequest {

    public String userId;
    public String orderId;

    @Override
    public String getApi() {
        return "lj.dss.d.rideSafeCall";
    }
}
