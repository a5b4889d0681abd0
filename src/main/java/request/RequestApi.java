package request;

/**
 * Requests of the business modules; results come back through a Callback.
 */
public interface RequestApi {
    /**
     * Failure gets the raw response, success the data.
     */
    interface Callback {
        void onFail(Object response);

        void onSuccess(Object data);
    }
}
