package com.peltelin.driver.splash;

import com.didi.sdk.business.view.BaseRawActivity;

/** The splash screen (page type "splash"). */
public class SplashActivity extends BaseRawActivity {
}
