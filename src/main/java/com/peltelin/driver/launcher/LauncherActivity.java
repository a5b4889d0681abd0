package com.peltelin.driver.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.peltelin.driver.R;
import com.peltelin.driver.util.NotificationPermissionManager;

/** The MAIN/LAUNCHER screen that AppDeviceUtils brings back to the front. */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        NotificationPermissionManager.request();
    }
}
