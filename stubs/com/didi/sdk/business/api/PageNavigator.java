// Stand-in for the host SDK's page navigator entry point, which the push module takes as a dependency.
package com.didi.sdk.business.api;

/** The host's page navigator; the push module only holds on to it. */
public final class PageNavigator {
    private static final PageNavigator INSTANCE = new PageNavigator();

    private PageNavigator() {
    }

    public static PageNavigator getInstance() {
        return INSTANCE;
    }
}
