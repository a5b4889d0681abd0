package app.perftrace;

/**
 * Receives the answer of an address request.
 */
public interface AddressCallback<T> {
    void onSuccess(T result);

    /**
     * Gets the reason the request gave no result.
     */
    void onFail(Exception e);
}
