// Stand-in for the host SDK's page-tag types.
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Page tags that a business module gives its pages. */
public final class PageTags {
    private PageTags() {
    }

    /** The tag of a page of the module, or null when the page is not one of its own. */
    public interface PageTagProvider {
        String getFragmentTag(Fragment fragment);

        String getActivityTag(Activity activity);
    }
}
