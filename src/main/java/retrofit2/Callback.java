package retrofit2;

/**
 * Communicates responses from a server or offline requests.
 */
public interface Callback<T> {
    /**
     * Invoked for a received HTTP response.
     */
    void onResponse(Call<T> call, Response<T> response);

    /** Invoked when the call failed with an exception. */
    void onFailure(Call<T> call, Throwable t);
}
