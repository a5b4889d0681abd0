/*
 * Callback contract for fused location output. Implementers must supply onStatusChanged and
 * onFlpLocation, while the other two callbacks default to doing nothing.
 */
package flp.sdk.config;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface FlpLocationListener {
    default void onDidiLocation(DLocation location) {
    }

    default void onLocationChanged(Location location) {
    }
    
    void onStatusChanged(int provider);
    void onFlpLocation(FLPLocation location);
}
