// Stand-in for the road-report SDK's entry: the report page is not rebuilt, so it holds nothing to release.
package com.didi.sdk.keyreport;

import android.app.Activity;

public class ReportEntry {
    public void release(Activity activity) {
    }
}
