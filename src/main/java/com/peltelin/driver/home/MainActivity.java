package com.peltelin.driver.home;

import com.didi.sdk.business.view.BaseRawActivity;

/** The home screen (page type "home"). */
public class MainActivity extends BaseRawActivity {
}
