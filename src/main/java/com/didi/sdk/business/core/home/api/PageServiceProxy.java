/*
 * Shared forwarder for PageService, built the same way as the home proxy: one lazily created
 * instance resolves an implementation once and passes each call straight on. When none was
 * resolved, every method here does nothing, including load requests, so their callbacks are never
 * invoked.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import provider.HomeServiceProviders;

/** PageService 代理：调用转发给加载到的实现，未加载到时忽略。 */
public final class PageServiceProxy implements PageService {

    /**
     * The JVM creates INSTANCE on first use of the holder, which makes startup lazy and
     * thread-safe without explicit locking.
     */
    public static final class PageServiceProxyHolder {
        public static final PageServiceProxy INSTANCE = new PageServiceProxy();
    }

    public static PageServiceProxy getInstance() {
        return PageServiceProxyHolder.INSTANCE;
    }

    /**
     * Fixed at construction and final; a null result turns every later call on this proxy into a
     * no-op.
     */
    public final PageService delegate = (PageService) HomeServiceProviders.get(PageService.class).create();

    public PageServiceProxy() {
    }

    @Override
    public void openPage(String url, Context context) {
        if (delegate != null) {
            delegate.openPage(url, context);
        }
    }

    @Override
    public void loadPage(String url, LoadCallback callback) {
        if (delegate != null) {
            delegate.loadPage(url, callback);
        }
    }

    @Override
    public void loadPageAt(String url, int position, LoadCallback callback) {
        if (delegate != null) {
            delegate.loadPageAt(url, position, callback);
        }
    }

    @Override
    public void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public void clear(PageConfig.Options config) {
        if (delegate != null) {
            delegate.clear(config);
        }
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public void refresh() {
        if (delegate != null) {
            delegate.refresh();
        }
    }
}
