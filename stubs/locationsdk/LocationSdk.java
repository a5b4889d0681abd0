// Stand-in for the location SDK's service starter; the maker's location service is not here.
package locationsdk;

import android.content.Context;

public final class LocationSdk {
    private static final LocationSdk INSTANCE = new LocationSdk();

    private LocationSdk() {
    }

    public static LocationSdk getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }
}
