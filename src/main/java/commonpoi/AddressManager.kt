/*
 * Each AddressManager owns one PoiManager, and the companion keeps one AddressManager per Context
 * key. PoiManager stores the home and company POIs and calls every registered listener
 * synchronously on each set. It copies the listener set before the calls, so a listener may add or
 * remove listeners while it is being called.
 */
package commonpoi

import android.content.Context
import com.sdk.poibase.model.RpcPoi

/** Holds the user's home and company POIs for the app and tells the listeners of each change. */
class AddressManager private constructor() {

    val poiManager = PoiManager()

    class PoiManager {
        // LinkedHashSet keeps listeners in registration order and ignores duplicate registrations.
        private val listeners = LinkedHashSet<HomeCompanyPoiListener>()
        var home: RpcPoi? = null
            private set
        var company: RpcPoi? = null
            private set

        fun addListener(listener: HomeCompanyPoiListener?) {
            listener?.let { listeners.add(it) }
        }

        fun removeListener(listener: HomeCompanyPoiListener?) {
            // Removing null, or a listener that was never added, does nothing.
            listeners.remove(listener)
        }

        fun setHome(poi: RpcPoi?) {
            home = poi
            // A null poi means cleared and triggers onHomeCleared; any other poi triggers
            // onHomeChanged, even when it equals the current one.
            listeners.toList().forEach { if (poi == null) it.onHomeCleared() else it.onHomeChanged(poi) }
        }

        fun setCompany(poi: RpcPoi?) {
            company = poi
            listeners.toList().forEach { if (poi == null) it.onCompanyCleared() else it.onCompanyChanged(poi) }
        }

        fun setHomeCompany(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            home = homePoi
            company = companyPoi
            listeners.toList().forEach {
                // Listeners get onHomeCompanyCleared only when both values are null; if just one
                // is null, they get onHomeCompanyChanged with that null.
                if (homePoi == null && companyPoi == null) it.onHomeCompanyCleared() else it.onHomeCompanyChanged(homePoi, companyPoi)
            }
        }
    }

    companion object {
        /**
         * Keyed by Context and never emptied, so every distinct context passed in stays
         * referenced.
         */
        private val instances = HashMap<Context, AddressManager>()

        /** One manager per context, so callers use the application context to share it. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AddressManager = instances.getOrPut(context) { AddressManager() }
    }
}
