/*
 * Generic async callback: either a typed result or an IOException.
 */
package app.network;

import java.io.IOException;

public interface Callback2<T> {

    void onSuccess(T result);

    void onError(IOException e);
}
