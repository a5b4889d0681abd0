/*
 * Holds the settings of one POI query in a plain object filled by its Builder. The constructor
 * sets the five required values, each setter sets one optional field and returns the builder for
 * chaining, and build hands back the filled object. Fields left unset keep Java defaults: null
 * references, accessKeyId 0 and requireLocation false.
 */
package query;

import android.content.Context;

import com.didi.common.map.Map;
import com.sdk.poibase.model.RpcPoi;

/**
 * Settings of a POI marker controller: the map, the caller's identity and the mode (marker id) it
 * runs in, sent along with each address query.
 */
public class PoiQueryOptions {
    /**
     * All fields are public and mutable, so any holder of the options can change them after build.
     */
    public Context context;
    public Map map;
    public int productId;
    public String accKey;
    public String mode;
    public String callerId;
    public String uid;
    public String token;
    public RpcPoi startPoi;
    public RpcPoi endPoi;
    public int accessKeyId;
    public boolean requireLocation;

    public static class Builder {
        /**
         * The builder fills this one instance, and build returns it rather than a copy. A setter
         * called after build therefore changes the object already handed out, and two build calls
         * return the same object.
         */
        private final PoiQueryOptions options = new PoiQueryOptions();

        public Builder(Context context, Map map, int productId, String accKey, String mode) {
            options.context = context;
            options.map = map;
            options.productId = productId;
            options.accKey = accKey;
            options.mode = mode;
        }

        public Builder setCallerId(String callerId) {
            options.callerId = callerId;
            return this;
        }

        public Builder setUid(String uid) {
            options.uid = uid;
            return this;
        }

        public Builder setToken(String token) {
            options.token = token;
            return this;
        }

        public Builder setStartPoi(RpcPoi poi) {
            options.startPoi = poi;
            return this;
        }

        public Builder setEndPoi(RpcPoi poi) {
            options.endPoi = poi;
            return this;
        }

        public Builder setAccessKeyId(int accessKeyId) {
            options.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setRequireLocation(boolean requireLocation) {
            options.requireLocation = requireLocation;
            return this;
        }

        public PoiQueryOptions build() {
            return options;
        }
    }
}
