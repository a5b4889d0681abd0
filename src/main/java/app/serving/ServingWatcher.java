/*
 * Declares a watcher that can be started, reports start, stop and error strings to one optional
 * callback, and tells whether it is watching.
 */
package app.serving;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ServingWatcher {

    void start();

    void setCallback(@Nullable Callback2 callback);

    boolean isWatching();

    interface Callback2 {
        void onStart();

        void onStop();

        void onError(@NonNull String result);
    }
}
