/*
 * Declares a contract for clicking a map line by route id and index, listing all route ids as a
 * list of Long, and registering one change callback.
 */
package app.navigation;

import java.util.List;

public interface MultiRouteManager {
    void clickMapLine(long routeId, int index);

    List<Long> getAllRouteIds();

    void setOnMultiRouteCallback(MultiRouteCallback multiRouteCallback);

    public interface MultiRouteCallback {
        void onMultiRouteChanged();
    }
}
