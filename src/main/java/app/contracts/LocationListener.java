/*
 * Callback contract that receives a LocationChangeEvent from the toolkit library.
 */
package app.contracts;

import com.didichuxing.swarm.toolkit.LocationChangeEvent;

/**
 * 位置变化监听
 */
public interface LocationListener {
    void onLocationChanged(LocationChangeEvent event);
}
