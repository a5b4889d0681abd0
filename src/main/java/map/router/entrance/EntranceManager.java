/*
 * Keeps one shared EntranceManager and, on the first call to getEntrance, looks up a
 * HeatNavProvider through ProviderLoader and caches it in a field. Both fields are public, so
 * other code can also set them directly.
 */
package map.router.entrance;

import java.util.Iterator;

import qz.ProviderLoader;

public class EntranceManager {
    public static EntranceManager instance;
    public HeatNavProvider entrance;

    public EntranceManager() {
    }

    public static EntranceManager getInstance() {
        if (instance == null) {
            synchronized (EntranceManager.class) {
                if (instance == null) {
                    EntranceManager.instance = new EntranceManager();
                }
            }
        }

        return instance;
    }

    /**
     * If no provider is found, the field stays null. The lookup then runs again on the next call,
     * and null is returned.
     */
    public HeatNavProvider getEntrance() {
        if (entrance == null) {
            Iterator<HeatNavProvider> iterator = ProviderLoader
                .load(HeatNavProvider.class)
                .iterator();
            // The last provider found wins.
            while (iterator.hasNext()) {
                entrance = iterator.next();
            }
        }

        return entrance;
    }
}
