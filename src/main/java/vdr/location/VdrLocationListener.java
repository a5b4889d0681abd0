/*
 * Callback contract delivering status code changes and new VDR location fixes.
 */
package vdr.location;

import com.didi.vdr.entity.DidiVDRLocation;

public interface VdrLocationListener {
    void onStatusChanged(int status);
    void onLocationChanged(DidiVDRLocation vdrLocation);
}
