/*
 * Drives a single map pin. showMarker and setAbsorbAddress move the camera and record the pin's
 * position, fetchAddress sends a reverse-geocode request over OkHttp, and report posts the outcome
 * to the main thread, where each registered MapPageCallback hears loading, resolved or failed. The
 * lookup counter ties these together: each fetch takes a new number, stop raises it too, and
 * report drops any answer whose number is no longer current. The started, markerVisible and
 * selectedPoi flags decide isShowing and isEnabled.
 */
package marker;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.map.common.base.MapPageCallback;
import com.didi.sdk.map.common.base.bubble.BubbleTracker;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.google.gson.Gson;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.map.poi.PoiMarkerController;
import app.map2.MapElement;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import query.PoiQueryOptions;
import reverse.ReverseResult;

/**
 * The pin of a map page: moves the camera to the pin, asks the POI server (RequestEnv host "poi",
 * path /reversegeo) for the address under it, and tells the callbacks on the main thread. A
 * lookup that fails, or finds nothing, reports onFetchAddressFailed.
 */
public class PoiMarkerControllerImpl implements PoiMarkerController {
    /**
     * One client and one main-thread handler are shared by every controller instance.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PoiQueryOptions options;
    private final List<MapPageCallback> callbacks = new ArrayList<>();
    /**
     * Bubble trackers cached per class and created by findBubble.
     */
    private final java.util.Map<Class<?>, BubbleTracker> bubbles = new HashMap<>();
    private boolean started = true;
    private boolean markerVisible = true;
    /**
     * The op text passed to callbacks; fetchAddress reads it at the moment a lookup starts.
     */
    private String hint;
    private RpcPoi selectedPoi;
    /**
     * The last position given to showMarker; null until then, which keeps isShowing false and
     * refresh idle.
     */
    private LatLng position;
    /** Counts lookups, so that only the newest one reports. */
    private int lookup;

    public PoiMarkerControllerImpl(PoiQueryOptions options) {
        this.options = options;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        // Raising the counter makes report drop any lookup still in flight, so a stopped
        // controller hears no late result.
        started = false;
        lookup++;
    }

    @Override
    public void showMarkers(Padding padding, LatLng center, List<MapElement> elements) {
        Map map = options.map;
        // Without a map or a centre the call does nothing.
        if (map == null || center == null) {
            return;
        }
        map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        map.moveCamera(CameraUpdateFactory.newLatLng(center));
    }

    @Override
    public void addCallback(MapPageCallback mapCallback) {
        // A callback added twice is kept once, so it hears each event once.
        if (!callbacks.contains(mapCallback)) {
            callbacks.add(mapCallback);
        }
    }

    @Override
    public void removeCallback(MapPageCallback mapCallback) {
        callbacks.remove(mapCallback);
    }

    @Override
    public void refresh() {
        // Repeats the lookup for the last shown position; before any showMarker there is nothing
        // to refresh.
        if (position != null) {
            fetchAddress(position);
        }
    }

    @Override
    public void setSelectedPoi(RpcPoi poi) {
        selectedPoi = poi;
    }

    @Override
    public boolean isShowing() {
        return started && markerVisible && position != null;
    }

    @Override
    public boolean isInArea(LatLng latLng) {
        // Accepts any real coordinate except null and exactly (0, 0); for example (0, 10) passes,
        // while (0, 0) and (91, 5) do not.
        return latLng != null && Math.abs(latLng.latitude) <= 90 && Math.abs(latLng.longitude) <= 180
                && (latLng.latitude != 0 || latLng.longitude != 0);
    }

    @Override
    public boolean isSelected() {
        return selectedPoi != null;
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        markerVisible = visible;
    }

    /** The bubble of the given type on this controller's marker, made on first use. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BubbleTracker> T findBubble(Class<T> cls, String markerId) {
        // Bubbles exist only for the marker whose id equals options.mode; any other id, or a null
        // mode, gives null.
        if (options.mode == null || !options.mode.equals(markerId)) {
            return null;
        }
        BubbleTracker bubble = bubbles.get(cls);
        if (bubble == null) {
            try {
                // Needs a no-argument constructor; if creation fails null is returned and nothing
                // is cached, so the next call tries again.
                bubble = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            bubbles.put(cls, bubble);
        }
        return (T) bubble;
    }

    @Override
    public void updatePoi(RpcPoi poi, String op) {
        setAbsorbAddress(poi, op);
    }

    /**
     * Moves the camera to the pin at the given zoom (the current one when null), animated or not,
     * and looks up its address when asked.
     */
    @Override
    public void showMarker(LatLng location, String coordinateType, Padding padding, boolean requestPoi,
            boolean animate, Float zoom) {
        Map map = options.map;
        // The position is stored and the pin made visible even when no map is set, so isShowing
        // and refresh still work.
        position = location;
        markerVisible = true;
        if (map != null) {
            if (padding != null) {
                map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }
            // A null zoom keeps the camera's current level, so only the centre changes.
            float level = zoom != null ? zoom : (float) map.getCameraPosition().zoom;
            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, level), 300, null);
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, level));
            }
        }
        if (requestPoi) {
            fetchAddress(location);
        }
    }

    @Override
    public void setHint(String str) {
        hint = str;
    }

    /** The pin snaps to the POI: it becomes the selected one, and the camera moves to it. */
    @Override
    public void setAbsorbAddress(RpcPoi poi, String hint) {
        // A POI without base info cannot be placed, so it is ignored and the current selection
        // kept.
        if (poi == null || poi.base_info == null) {
            return;
        }
        this.hint = hint;
        selectedPoi = poi;
        // requestPoi is false, so snapping to a POI makes no reverse lookup.
        showMarker(new LatLng(poi.base_info.lat, poi.base_info.lng), poi.base_info.coordinate_type, null,
                false, true, null);
    }

    /** The pin is free (running, with no POI chosen for it), so its address comes from its position. */
    @Override
    public boolean isEnabled() {
        return started && selectedPoi == null;
    }

    private void fetchAddress(final LatLng location) {
        // The hint and the lookup number are captured now; a later setHint does not change what
        // this request reports, and a later fetch's newer number makes this one stale.
        final String op = hint;
        final int id = ++lookup;
        // Callbacks are iterated over a copy so one may add or remove callbacks while being told.
        for (MapPageCallback callback : new ArrayList<>(callbacks)) {
            callback.onDestinationLoading(location, op);
        }
        String host = RequestEnv.getInstance().getHost("poi");
        HttpUrl base = host.isEmpty() ? null : HttpUrl.parse(host + "/reversegeo");
        // An empty host or an unparsable URL fails the lookup through report, so callbacks still
        // hear onFetchAddressFailed on the main thread.
        if (base == null) {
            report(id, location, op, null);
            return;
        }
        HttpUrl url = base.newBuilder()
                .addQueryParameter("lat", String.valueOf(location.latitude))
                .addQueryParameter("lng", String.valueOf(location.longitude))
                .addQueryParameter("productid", String.valueOf(options.productId))
                .addQueryParameter("acckey", options.accKey)
                .addQueryParameter("caller_id", options.callerId)
                .addQueryParameter("user_id", options.uid)
                .addQueryParameter("token", options.token)
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                report(id, location, op, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ReverseResult result = null;
                // Try-with-resources closes the response on every path; a non-2xx status leaves
                // result null, and a read or JSON error is caught to null, both reported as a
                // failure.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        result = new Gson().fromJson(r.body().string(), ReverseResult.class);
                    }
                } catch (Exception e) {
                    result = null;
                }
                report(id, location, op, result);
            }
        });
    }

    /** On the main thread: the first address found, with all of them as the result's POI list. */
    private void report(final int id, final LatLng location, final String op, final ReverseResult result) {
        MAIN.post(() -> {
            // Only the newest lookup reports: if lookups 3 and 4 are in flight and 3 answers last,
            // its id 3 no longer equals lookup 4 and it is dropped.
            if (id != lookup) {
                return;
            }
            // A nonzero errno, a missing address list or an empty one all count as a failure.
            if (result == null || result.errno != 0 || result.result == null || result.result.isEmpty()) {
                for (MapPageCallback callback : new ArrayList<>(callbacks)) {
                    callback.onFetchAddressFailed(location, op);
                }
                return;
            }
            List<RpcPoi> pois = new ArrayList<>();
            for (ReverseResult.Address address : result.result) {
                RpcPoiBaseInfo info = new RpcPoiBaseInfo();
                info.poi_id = address.uid;
                info.displayname = address.displayName;
                info.address = address.address;
                info.lat = address.latitude;
                info.lng = address.longitude;
                info.coordinate_type = "gcj02";
                info.srctag = op;
                pois.add(new RpcPoi(info));
            }
            // The first address becomes the resolved one, with its address text, while the full
            // list rides along as the POI list.
            CommonAddressResult address = new CommonAddressResult(pois.get(0), false, pois.get(0).base_info.address);
            address.setType(op);
            address.setSource("backend");
            address.setPoiList(pois);
            for (MapPageCallback callback : new ArrayList<>(callbacks)) {
                callback.onAddressResolved(address);
            }
        });
    }
}
