package login;

import android.content.Context;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.LanguageApi;
import com.didi.sdk.business.api.LocationApi;

import app.userinfo.UserInfo;
import spi.ImplementsInterface;

/**
 * The signed-in driver as the user-info modules see it (app.userinfo.UserInfoProvider finds it in the service
 * registry): the session from the login store, the city the app resolved last, the app's language, channel and
 * business. Values nobody holds answer as the provider's empty fallback does.
 */
@ImplementsInterface(UserInfo.class)
public class LoginUserInfo implements UserInfo {
    private static final String CITY_STORE = "city_id_config";
    private static final String KEY_CITY_NAME = "city_name";

    @Override
    public String getUserId() {
        // Fully qualified: the short name UserInfo here means the interface this class implements.
        return com.didi.sdk.business.api.UserInfo.getInstance().getUid();
    }

    @Override
    public String getToken() {
        return com.didi.sdk.business.api.UserInfo.getInstance().getToken();
    }

    @Override
    public String getPhone() {
        return com.didi.sdk.business.api.UserInfo.getInstance().getPhone();
    }

    @Override
    public String getName() {
        // No name is held here, so the name is always empty.
        return "";
    }

    @Override
    public String getLanguage() {
        return LanguageApi.getInstance().getLanguage();
    }

    /** The city id the app resolved last, or -1 before the first one. */
    @Override
    public int getCityId() {
        try {
            // A missing or non-numeric id gives -1; parseInt throws NumberFormatException for null
            // as well.
            return Integer.parseInt(LocationApi.getInstance().getCityId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String getCityName() {
        // Null until a city name has been stored under this key.
        return KvStorage.getInstance().getStore(CITY_STORE).getString(KEY_CITY_NAME, null);
    }

    @Override
    public String getChannel(Context context) {
        return AppInfo.getInstance().getChannel();
    }

    @Override
    public int getSource() {
        // No source is held here; it always answers 0.
        return 0;
    }

    @Override
    public int getAppType() {
        // No app type is held here; it always answers 0.
        return 0;
    }

    @Override
    public int getBizType() {
        return BusinessConfig.getInstance().getBusinessId();
    }
}
