package com.peltelin.driver.launcher;

import android.os.Bundle;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.util.NotificationPermissionManager;

import app.home.PortalPageLauncher;

/** The MAIN/LAUNCHER screen that AppDeviceUtils brings back to the front: asks for notifications, then opens the home page. */
public class LauncherActivity extends BaseRawActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Notifications are asked for before the home page is opened.
        NotificationPermissionManager.request();
        PortalPageLauncher.getInstance().launch(this);
    }
}
