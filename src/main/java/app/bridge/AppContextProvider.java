/*
 * Exposes the host app's application, context and activities to the SDK as its AppInfoApi.
 * Activity lookups come from the ActivityStackManager singleton, while application and context
 * come from the HHDriverApplication singleton. Results marked nullable mean callers must cope with
 * no activity being available.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.core.ActivityStackManager;
import app.spi.ImplementsInterface;

import com.didi.sdk.business.api.AppInfoApi;
import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.List;

@ImplementsInterface(AppInfoApi.class)
public class AppContextProvider implements AppInfoApi {

    @Nullable
    @Override
    public List<Activity> getActivities() {
        return ActivityStackManager.getInstance().getActivities();
    }

    @NonNull
    @Override
    public Application getApplication() {
        return HHDriverApplication.getInstance();
    }

    @Nullable
    @Override
    public Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    @Nullable
    @Override
    public FragmentActivity getFragmentActivity() {
        // Resolved through BaseRawActivity rather than ActivityStackManager, so it may not be the
        // same object getTopActivity returns.
        return BaseRawActivity.getTopFragmentActivity();
    }

    @NonNull
    @Override
    public Context getAppContext() {
        return HHDriverApplication.getInstance().getApplicationContext();
    }
}
