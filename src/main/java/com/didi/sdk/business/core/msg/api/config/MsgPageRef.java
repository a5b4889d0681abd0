/*
 * Process-wide store of each tab's PagerInfo, keyed by tab type in a ConcurrentHashMap so it can
 * be read and written from any thread. get returns null for a tab that was never stored or has
 * been cleared.
 */
package com.didi.sdk.business.core.msg.api.config;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The first page last loaded for each message-box tab, shown when a load fails. */
public final class MsgPageRef {
    private static final MsgPageRef INSTANCE = new MsgPageRef();

    private final Map<Integer, PagerInfo> pages = new ConcurrentHashMap<>();

    public static MsgPageRef getInstance() {
        return INSTANCE;
    }

    public void putPagerInfo(int tabType, @Nullable PagerInfo pagerInfo) {
        // ConcurrentHashMap rejects null values, so a null PagerInfo removes the tab's entry
        // instead.
        if (pagerInfo == null) {
            pages.remove(tabType);
        } else {
            pages.put(tabType, pagerInfo);
        }
    }

    @Nullable
    public PagerInfo getPagerInfo(int tabType) {
        return pages.get(tabType);
    }
}
