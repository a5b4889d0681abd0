/*
 * Receives either the loaded AddressLoadResult or the IOException that ended loading.
 */
package app.address2;

import java.io.IOException;

public interface AddressLoadCallback {
    void onSuccess(AddressLoadResult result);
    void onError(IOException e);
}
