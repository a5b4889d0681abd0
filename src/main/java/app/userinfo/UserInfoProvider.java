/*
 * Keeps a shared instance in a nested holder class, created the first time it is requested. Its
 * constructor picks a UserInfo implementation from ProviderLoader or falls back to placeholder
 * values. Callers read the implementation through getInstance().getProvider().
 */
package app.userinfo;

import android.content.Context;

import loader.ProviderLoader;

public class UserInfoProvider {

    /**
     * Non-null once the constructor returns. It is public, so later writes replace it.
     */
    public UserInfo provider;

    public static UserInfoProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {

        /**
         * Built when InstanceHolder is first initialized, on the first getInstance call. JVM class
         * initialization runs this only once, even with concurrent callers.
         */
        public static final UserInfoProvider INSTANCE = new UserInfoProvider();

        public static UserInfoProvider getInstance() {
            return INSTANCE;
        }
    }

    public UserInfo getProvider() {
        return provider;
    }

    public UserInfoProvider() {
        // the last loaded implementation wins
        for (Object item : ProviderLoader.load(UserInfo.class)) {
            // A loaded item that is not a UserInfo throws ClassCastException here.
            provider = (UserInfo) item;
        }
        // fall back to an empty implementation when none is registered
        if (provider == null) {
            // Strings are empty except getCityName, which returns null. The city id is -1 and the
            // other ints are 0.
            provider = new UserInfo() {
                @Override
                public String getUserId() {
                    return "";
                }

                @Override
                public String getToken() {
                    return "";
                }

                @Override
                public String getPhone() {
                    return "";
                }

                @Override
                public String getName() {
                    return "";
                }

                @Override
                public String getLanguage() {
                    return "";
                }

                @Override
                public String getChannel(Context context) {
                    return "";
                }

                @Override
                public int getCityId() {
                    return -1;
                }

                @Override
                public String getCityName() {
                    return null;
                }

                @Override
                public int getSource() {
                    return 0;
                }

                @Override
                public int getAppType() {
                    return 0;
                }

                @Override
                public int getBizType() {
                    return 0;
                }
            };
        }
    }
}
