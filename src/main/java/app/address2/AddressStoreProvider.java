/*
 * Registers the address store name with the map service before returning the PoiStore.
 */
package app.address2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import com.sdk.poibase.store.PoiStore;

import storage.MapServiceHolder;
import storage.StringArrayProvider;

public class AddressStoreProvider {

    public static final String STORE_NAME = "didimap_address";

    public static PoiStore create(Context context) {
        // Copies the currently registered names, if a provider exists. When STORE_NAME is missing,
        // it appends the name and installs a provider that returns the extended list. With no
        // prior provider, that list holds only STORE_NAME.
        final StringArrayProvider provider = MapServiceHolder.getService().getProvider();
        ArrayList<String> keys = new ArrayList<>();
        if (provider != null) {
            Collections.addAll(keys, MapServiceHolder.getService().getProvider().getValues());
        }
        if (!keys.contains(STORE_NAME)) {
            keys.add(STORE_NAME);
            MapServiceHolder.getService().setProvider(new StringArrayProvider() {
                @Override
                public String[] getValues() {
                    return keys.toArray(new String[keys.size()]);
                }
            });
        }
        // Called only after the registration step above has run.
        return PoiStore.getStore(context);
    }
}
