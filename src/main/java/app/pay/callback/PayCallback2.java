/*
 * Receives a payment response of a FinPayBaseResponse subtype through one of three outcomes.
 */
package app.pay.callback;

import com.fin.pay.pay.net.response.FinPayBaseResponse;

public interface PayCallback2<T extends FinPayBaseResponse> {
    void onSuccess(T response);

    void onFailure(T response);

    void onError(T response);
}
