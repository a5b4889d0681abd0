// Stand-in for the security tracker's request base: a request names the API it calls.
package com.didichuxing.tracklib.component.http.model.request;

public abstract class BaseRequest {
    public abstract String getApi();
}
