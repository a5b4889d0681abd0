package user;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.userinfo.UserInfo;

/**
 * The signed-in user's values that the analytics trackers send with their events: "uid" and "city_id", read from the
 * user info that app.userinfo.UserInfoProvider hands out.
 */
public final class UserInfoProvider {
    private UserInfoProvider() {
    }

    public static Map<String, Object> getUserInfo(Context context) {
        UserInfo user = app.userinfo.UserInfoProvider.getInstance().getProvider();
        // A fresh map is made on each call, so callers may add their own keys.
        Map<String, Object> info = new HashMap<>();
        info.put("uid", user.getUserId());
        info.put("city_id", user.getCityId());
        return info;
    }
}
