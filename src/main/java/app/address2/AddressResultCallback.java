package app.address2;

import java.io.IOException;

/** Result of a home/company change: the server's errno/errmsg, or the failure. */
public interface AddressResultCallback {

    void onResult(AddressLoadResult result);

    /**
     * Gets the failure when no server errno and errmsg came back.
     */
    void onFail(IOException e);
}
