/*
 * Process-wide forwarder for HomeService: a single instance looks up an implementation through
 * HomeServiceProviders and passes each call on to it unchanged. Every method checks the delegate
 * for null first. When no implementation was found, void calls do nothing, and getFragment and
 * getNoticeLiveData return null. Callers therefore never need a null check on the proxy, but they
 * must handle null return values.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;

import event.HomeEvent;
import app.push2.MessageReceiver;
import notice.HomeNotice;
import provider.HomeServiceProviders;

/** Home 服务代理：调用转发给加载到的实现，未加载到时忽略。 */
public final class HomeServiceProxy implements HomeService {

    /**
     * Lazy holder idiom: the JVM builds INSTANCE, and so resolves the delegate, only on first
     * access, and class initialisation makes that thread-safe.
     */
    public static final class HomeServiceProxyHolder {
        public static final HomeServiceProxy INSTANCE = new HomeServiceProxy();
    }

    public static HomeServiceProxy getInstance() {
        return HomeServiceProxyHolder.INSTANCE;
    }

    /**
     * Resolved once per proxy instance and final, so it is never looked up again, and later calls
     * keep using this result even if it is null.
     */
    public final HomeService delegate = (HomeService) HomeServiceProviders.get(HomeService.class).create();

    public HomeServiceProxy() {
    }

    @Override
    public Fragment getFragment() {
        // With no implementation there is no fragment, so callers get null and must not attach it.
        if (delegate == null) {
            return null;
        }
        return delegate.getFragment();
    }

    @Override
    public void showNotice(HomeNotice notice) {
        if (delegate != null) {
            delegate.showNotice(notice);
        }
    }

    @Override
    public void showCalendarNotice(CalendarNoticeInfo info, BooleanCallback callback) {
        if (delegate != null) {
            delegate.showCalendarNotice(info, callback);
        }
    }

    @Override
    public void init(Context application) {
        if (delegate != null) {
            delegate.init(application);
        }
    }

    @Override
    public void handleEvent(HomeEvent event) {
        if (delegate != null) {
            delegate.handleEvent(event);
        }
    }

    @Override
    public void showPopup(HomeEvent task) {
        if (delegate != null) {
            delegate.showPopup(task);
        }
    }

    @Override
    public void dismiss() {
        if (delegate != null) {
            delegate.dismiss();
        }
    }

    @Override
    public void clear() {
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public void requestData(MessageReceiver<?> receiver) {
        if (delegate != null) {
            delegate.requestData(receiver);
        }
    }

    @Override
    public void loadData(MessageReceiver<?> receiver) {
        if (delegate != null) {
            delegate.loadData(receiver);
        }
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public LiveData<HomeNotice> getNoticeLiveData() {
        // Returns null rather than an empty LiveData when there is no implementation, so observers
        // must check for null before subscribing.
        return delegate == null ? null : delegate.getNoticeLiveData();
    }
}
