/*
 * Describes one network request as an immutable value: request type, url and optional base url,
 * parameters, retry, cache and login flags, callback thread and group id. Callers fill a mutable
 * Builder through its chainable setters and aliases, and build() then copies the fields into a
 * NetParam. toBuilder and clone go the other way, so a request can be varied without touching the
 * original. The only mutable part after building is tag, which serves as the request tag for
 * NetRequestObserver, and joinPath is the helper that appendPath uses to glue url pieces with a
 * single slash.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.business.api.RequestEnv;
import com.peltelin.driver.util.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The net request params.
 * <p>
 *
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {

    public final NetRequestType requestType;
    public final String url;
    /**
     * The host part the url is appended to; null sends to RequestEnv's base URL unless url is
     * absolute.
     */
    @Nullable
    public final String baseUrl;
    public final String name;
    /**
     * An unmodifiable view over the builder's own map, not a copy, so entries that the same
     * builder receives after build() still show up here.
     */
    public final Map<String, Object> params;
    public final boolean retryable;
    public final boolean cacheable;
    public final boolean needLogin;
    public final ThreadType threadType;
    @Nullable
    public final String groupId;

    /**
     * Not carried over by the Builder copy constructor, so clone() and toBuilder().build() return
     * a request whose tag is null.
     */
    public Object tag;

    @Override
    public Object getTag() {
        return tag;
    }

    public NetParam(NetParam.Builder builder) {
        requestType = builder.requestType;
        url = builder.url;
        baseUrl = builder.baseUrl;
        name = builder.name;
        params = Collections.unmodifiableMap(builder.params);
        retryable = builder.retryable;
        cacheable = builder.cacheable;
        needLogin = builder.needLogin;
        threadType = builder.threadType;
        groupId = builder.groupId;
    }

    public static class Builder {

        public final Map<String, Object> params = new HashMap<>();
        public NetRequestType requestType = NetRequestType.getDefault();
        /**
         * A fresh builder starts with this url, so appendPath on a new builder appends to it
         * rather than to an empty string.
         */
        public String url = NetSpiDepsApi.getCallbackText();
        public String baseUrl;
        public String name;
        /**
         * Defaults: retry and caching are on, login is not required, and callbacks run on the main
         * thread.
         */
        public boolean retryable = true;
        public boolean cacheable = true;
        public boolean needLogin = false;
        public ThreadType threadType = ThreadType.MAIN;
        public String groupId;

        public Builder() {
        }

        public Builder(NetParam params) {
            requestType = params.requestType;
            url = params.url;
            baseUrl = params.baseUrl;
            name = params.name;
            retryable = params.retryable;
            cacheable = params.cacheable;
            needLogin = params.needLogin;
            // Copies the entries into this builder's own map, so adding params here leaves the
            // source request unchanged. The values themselves are shared.
            this.params.putAll(params.params);
            threadType = params.threadType;
            groupId = params.getGroupId();
        }

        public Builder addParam(String key, Object value) {
            // Skips null or blank keys, null values and values equal to the strings "" or "null".
            // For example, addParam("lat", "null") adds nothing, while a key that is already
            // present is overwritten.
            if (key != null && key.trim().length() > 0 && value != null && !"".equals(value) && !"null".equals(value)) {
                params.put(key, value);
            }
            return this;
        }

        public Builder addParams(Map map) {
            // Unlike addParam, this copies entries without filtering, so null or empty values in
            // the map are kept and same-named keys are replaced.
            if (map != null && !map.isEmpty()) {
                params.putAll(map);
            }
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }

        public Builder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
            return this;
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        public Builder setThreadType(ThreadType type) {
            this.threadType = type;
            return this;
        }

        /**
         * setUrl, url, setPath and path all replace the whole url. Only appendPath builds on the
         * current value.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder setPath(String path) {
            return setUrl(path);
        }

        public Builder path(String path) {
            return setUrl(path);
        }

        /**
         * Appends the path to the url, with one slash between them.
         */
        public Builder appendPath(String path) {
            return setUrl(joinPath(url, path));
        }

        /**
         * setBaseUrl, baseUrl and setHost are the same setter.
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            return setBaseUrl(baseUrl);
        }

        public Builder setHost(String host) {
            return setBaseUrl(host);
        }

        public Builder callbackThread(ThreadType type) {
            return setThreadType(type);
        }

        /**
         * Adds RequestEnv's common params and the credential the server identifies the caller by,
         * sent as "token".
         */
        public Builder setCommonParams(String token) {
            // Common params go in first, so the token put next replaces any token key among them.
            // An empty or null token is skipped by addParam and leaves such an entry in place.
            addParams(RequestEnv.getInstance().getCommonParams());
            return addParam(NetConstants.CommonParams.TOKEN, token);
        }

        public Builder addCommonParams(Map map) {
            return addParams(map);
        }
    }

    @Override
    public NetParam clone() {
        return toBuilder().build();
    }

    @Nullable
    public String getGroupId() {
        return groupId;
    }

    /**
     * @return the name of url.
     */
    public String getName() {
        return name;
    }

    /**
     * @return The map of parameters.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * @return The request type.
     */
    public NetRequestType getRequestType() {
        return requestType;
    }

    /**
     * @return The parameters of thread type .
     */
    public ThreadType getThreadType() {
        return threadType;
    }

    /**
     * @return The url of request.
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return {@code true} means whether need to cache.
     */
    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * @return {@code true} means whether need to retry.
     */
    public boolean isRetryable() {
        return retryable;
    }

    /**
     * "a/" + "/b" and "a" + "b" both give "a/b"; an empty part gives the other one.
     */
    public static String joinPath(@Nullable String head, @Nullable String tail) {
        // When head is empty, tail is returned as it is, so two null parts give null.
        if (TextUtils.isEmpty(head)) {
            return tail;
        }
        if (TextUtils.isEmpty(tail)) {
            return head;
        }
        boolean headSlash = head.endsWith("/");
        boolean tailSlash = tail.startsWith("/");
        // Only one slash is dropped: "a/" joined with "//b" gives "a//b".
        if (headSlash && tailSlash) {
            return head + tail.substring(1);
        }
        return headSlash || tailSlash ? head + tail : head + "/" + tail;
    }

    public boolean isUrlEmpty() {
        // True for a null or empty url. A url made only of spaces counts as present.
        return TextUtils.isEmpty(url);
    }

    /**
     * @return {@code true} means whether need to login.
     */
    public boolean isNeedLogin() {
        return needLogin;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }
}
