/*
 * Contract for page navigation: opening a page by URL, loading it with or without a position and
 * reporting the outcome through a callback, plus reset, clear, refresh and release.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import keep.KeepApi;
import publish.PublicApi;

/**
 * 页面导航服务契约。
 */
@KeepApi
public interface PageService {

    @PublicApi
    void openPage(String url, Context context);

    @PublicApi
    void loadPage(String url, LoadCallback callback);

    @PublicApi
    void loadPageAt(String url, int position, LoadCallback callback);

    @PublicApi
    void reset();

    @PublicApi
    void clear(PageConfig.Options config);

    @PublicApi
    void release();

    @PublicApi
    void refresh();

    /**
     * Both the error and the card are plain Object, so the caller must cast them to the types the
     * implementation delivers.
     */
    interface LoadCallback {
        void onFail(Object error);

        void onSuccess(Object card);
    }
}
