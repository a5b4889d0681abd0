// Stand-in for the fin pay SDK's context provider: the host app's context.
package session;

import android.content.Context;

import com.didi.sdk.business.api.ActivityHostApi;

public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityHostApi.getInstance().getAppContext();
    }
}
