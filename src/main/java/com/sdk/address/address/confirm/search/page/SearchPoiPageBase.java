package com.sdk.address.address.confirm.search.page;

import android.content.res.Resources;

import com.didi.common.map.Map;
import com.sdk.address.address.confirm.search.SearchView;
import com.sdk.poibase.PoiSelectParam;

import app.layout.SearchMapElementController;

/**
 * A page of the address search container: it shares the container's map, select parameters,
 * search bar and map elements, and is driven through the page lifecycle (enter, start, stop, hide,
 * destroy); the lifecycle hooks are the pages' own.
 */
public abstract class SearchPoiPageBase {
    protected final Map map;
    protected final PoiSelectParam<?, ?> mPoiSelectParam;
    protected final SearchView searchView;
    protected final SearchMapElementController searchMapElementController;
    /** The map's bottom padding for a card that has not been measured yet: 200 dp. */
    protected final int cardDefaultHeight = (int) (200 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    public SearchPoiPageBase(Map map, PoiSelectParam<?, ?> poiSelectParam, SearchView searchView,
            SearchMapElementController searchMapElementController) {
        this.map = map;
        this.mPoiSelectParam = poiSelectParam;
        this.searchView = searchView;
        // Never null: without a shared controller the page gets its own, so pages call it without
        // checks.
        this.searchMapElementController = searchMapElementController != null
                ? searchMapElementController : new SearchMapElementController();
    }

    /**
     * The base gives no id or type; each page supplies its own.
     */
    public abstract String getPageId();

    public abstract int getPageType();

    /**
     * Every lifecycle hook is empty here, so a page that does not override one gets nothing done
     * on it.
     */
    public void onPageEnter(boolean isAnimDelay) {
    }

    public void onPageStart() {
    }

    public void onPageStop() {
    }

    public void onPageHide() {
    }

    public void onPageDestroy() {
    }

    /** Pads the map so that the card at the bottom (and the bar at the top) hide none of it. */
    protected void setMapPadding(int bottom, int top) {
        // Without a map this does nothing. Left and right always stay 0. Note the order: this
        // method takes bottom first, while the map takes top before bottom.
        if (map != null) {
            map.setPadding(0, top, 0, bottom);
        }
    }
}
