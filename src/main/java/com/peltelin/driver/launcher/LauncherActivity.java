package com.peltelin.driver.launcher;

import android.os.Bundle;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.util.NotificationPermissionManager;

/** The MAIN/LAUNCHER screen that AppDeviceUtils brings back to the front. */
public class LauncherActivity extends BaseRawActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        NotificationPermissionManager.request();
    }
}
