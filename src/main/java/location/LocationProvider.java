package location;

import app.navigation.LocationFix;

/** Gives the latest cached location fix, or null. */
public interface LocationProvider {
    /**
     * Null when no fix is cached yet; callers must check for it.
     */
    LocationFix getLocation();
}
