/*
 * Implements PageService for the home page, where refresh is the one method with a body. It
 * forwards to HHHomeRepository, which resends the index only while a load is running.
 */
package com.didi.sdk.business.core.home;

import android.content.Context;

import com.didi.sdk.business.core.home.api.PageConfig;
import com.didi.sdk.business.core.home.api.PageService;

import rz.ImplementsInterface;

/** The home page's PageService: a refresh (running dispatch or listening state changed) reloads the home data. */
@ImplementsInterface(PageService.class)
public class PageServiceImpl implements PageService {
    @Override
    public void openPage(String url, Context context) {
    }

    @Override
    public void loadPage(String url, LoadCallback callback) {
    }

    @Override
    public void loadPageAt(String url, int position, LoadCallback callback) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void clear(PageConfig.Options config) {
    }

    @Override
    public void release() {
    }

    @Override
    public void refresh() {
        // INSTANCE is how Java reaches the Kotlin object; before load or after release, this call
        // sends nothing.
        HHHomeRepository.INSTANCE.refresh();
    }
}
