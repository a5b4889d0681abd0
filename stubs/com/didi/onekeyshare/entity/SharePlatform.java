// Stand-in for the one-key share SDK's platforms, each with the string resource of its name.
package com.didi.onekeyshare.entity;

import com.peltelin.driver.R;

public enum SharePlatform {
    WXCHAT_PLATFORM(R.string.share_platform_wechat),
    SYSTEM_MESSAGE(R.string.share_platform_sms),
    UNKNOWN(R.string.share_platform_unknown);

    private final int nameResId;

    SharePlatform(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }
}
