// Stand-in for the road-report SDK's permission requester: asks the system for the permissions; the answer goes to the activity's onRequestPermissionsResult.
package com.didi.sdk.keyreport.tools;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester {
    public static final int REQUEST_CODE = 0x4b52;

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions,
                                          ActivityCompat.OnRequestPermissionsResultCallback callback) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
