/*
 * Contract for the home feature: it supplies a fragment, shows notices and popups, takes events,
 * loads data through message receivers and exposes notices as observable LiveData. It declares
 * init, clear and release, but the interface itself enforces no call order.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;

import event.HomeEvent;
import keep.KeepApi;
import app.push2.MessageReceiver;
import notice.HomeNotice;

/**
 * Home 对外服务契约。
 */
@KeepApi
public interface HomeService {

    /**
     * Results are passed as a boxed Boolean, so an implementation may pass null as well as true or
     * false.
     */
    interface BooleanCallback {
        void onResult(Boolean value);
    }

    Fragment getFragment();

    void showNotice(HomeNotice notice);

    void showCalendarNotice(CalendarNoticeInfo info, BooleanCallback callback);

    void init(Context application);

    void handleEvent(HomeEvent event);

    void showPopup(HomeEvent task);

    void dismiss();

    void clear();

    void requestData(MessageReceiver<?> receiver);

    void loadData(MessageReceiver<?> receiver);

    void release();

    LiveData<HomeNotice> getNoticeLiveData();
}
