/*
 * Listener for responses broadcast through SignManager.dispatchResponse to every registered
 * callback.
 */
package signing;

import com.didi.drivingrecorder.net.http.BaseResponse;

public interface ResponseCallback<T extends BaseResponse> {
    void onResponse(T response);
}
