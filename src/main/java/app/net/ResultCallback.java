/*
 * Reports a request result, either as an untyped success object or as an HttpError.
 */
package app.net;

import com.didi.payment.base.net.HttpError;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(HttpError error);
}
