/*
 * Returns the shared PoiStore for the application context, first making sure the map service
 * provider lists a fixed map name. A public static flag limits that setup to the first call, so
 * later calls only fetch the store.
 */
package app.poi;

import android.content.Context;

import com.sdk.poibase.store.PoiStore;

import mapconfig.MapServiceHolder;
import mapconfig.StringArrayProvider;

import java.util.ArrayList;
import java.util.Collections;

public class PoiStoreProvider {
    public static boolean initialized;

    public static PoiStore getStore(Context context) {
        if (!initialized) {
            final StringArrayProvider provider = MapServiceHolder.getInstance().getProvider();
            final ArrayList<String> names = new ArrayList<>();
            if (provider != null) {
                Collections.addAll(names, MapServiceHolder.getInstance().getProvider().getValues());
            }
            // When the name is missing, the provider is replaced by one returning the old values
            // plus that name, so [a, b] becomes [a, b, name]; a null provider yields a list
            // holding only that name.
            if (!names.contains("didimap")) {
                names.add("didimap");
                MapServiceHolder.getInstance().setProvider(new StringArrayProvider() {
                    @Override
                    public String[] getValues() {
                        return names.toArray(new String[names.size()]);
                    }
                });
            }
            initialized = true;
        }
        return PoiStore.getInstance(context.getApplicationContext());
    }
}
