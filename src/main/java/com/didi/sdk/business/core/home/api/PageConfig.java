package com.didi.sdk.business.core.home.api;

/**
 * Settings of the home page service.
 */
public final class PageConfig {
    private PageConfig() {
    }

    /** What {@link PageService#clear} clears. */
    public static class Options {
    }
}
