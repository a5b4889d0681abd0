package com.sdk.address.address.confirm.search;

/**
 * The search bar state that the search container shares with its map pages: whether the user is
 * searching (the pages leave the map alone meanwhile), and whether pages may pad the map for their
 * cards.
 */
public class SearchView {
    /**
     * Pages may pad the map until the container turns padding off.
     */
    private boolean mapPaddingEnabled = true;
    /**
     * Starts false, so pages may move the map until the container reports a search in progress.
     */
    private boolean searching;

    public boolean isMapPaddingEnabled() {
        return mapPaddingEnabled;
    }

    public void setMapPaddingEnabled(boolean mapPaddingEnabled) {
        this.mapPaddingEnabled = mapPaddingEnabled;
    }

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }
}
