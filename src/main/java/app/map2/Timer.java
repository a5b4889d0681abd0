/*
 * A map object taking a long interval and a Callback listener; both setters may throw
 * MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.Callback;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Timer extends MapObject {
    void setInterval(long period) throws MapNotExistApiException;

    void setListener(Callback listener) throws MapNotExistApiException;
}
