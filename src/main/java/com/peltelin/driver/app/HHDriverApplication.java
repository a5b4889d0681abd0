package com.peltelin.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.core.ActivityStackManager;
import app.fusion.init.FusionInitializer;
import app.launch.LaunchStats;
import app.omega.OmegaInit;
import app.storage.DebugToast;
import app.storage.KVUtils;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.business.view.toast.ToastUtil;
import com.didi.security.wireless.CrashRecovery;
import com.didi.security.wireless.DowngradeApolloHelper;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ApolloLogListener;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.didi.map.constant.UrlEnv;
import app.navi.urls.NavUrls;
import traffic.res.TrafficLightResManager;
import com.didi.sdk.foundation.map.MapDistanceHelper;
import com.didi.sdk.foundation.map.SearchActivityLifecycleCallback;
import com.peltelin.driver.util.MemoryDetectManager;
import config.ResourceConfig;
import driver.cityupdate.DriverCityUpdateConfig;
import feedback.FeedbackDirectory;
import gp.ApolloLogForwarder;
import storage.StorageFactoryImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The driver app's Application: holds the instance its callers reach statically and starts the app's parts. */
public class HHDriverApplication extends Application {
    private static HHDriverApplication instance;
    private int startedActivities;

    public static HHDriverApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        long started = SystemClock.elapsedRealtime();
        super.onCreate();
        registerProviders();
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        Apollo.setLogListener(new ApolloLogListener() {
            @Override public void onError(ApolloErrorLog log) { ApolloLogForwarder.logError(log); }
            @Override public void onEvent(ApolloLog log) { ApolloLogForwarder.logEvent(log); }
        });
        DebugToast.checkDebuggable(this);
        StorageFactoryImpl.initialize(StorageFactoryImpl.getDefaultConfig());
        KVUtils.initialize(this);
        OmegaInit.init(this);
        ToastUtil.install(this);
        MapInitHelper.initMap(this);
        NavUrls.switchEnv(UrlEnv.HONG_HU);
        TrafficLightResManager.getInstance().init(this, null);
        registerActivityLifecycleCallbacks(new SearchActivityLifecycleCallback(this, new MapDistanceHelper.DistanceChecker(null, null)));
        DriverCityUpdateConfig.initialize(this);
        FusionInitializer.initialize(this);
        FeedbackDirectory.init(this);
        LocationReportBusinessService.getInstance().init();
        LocationReportBusinessService.getInstance().start();
        DowngradeApolloHelper.init(this);
        new CrashRecovery(this).recordCrash();
        MemoryDetectManager.start();
        ResourceConfig.load(this);
        LaunchStats.enable();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        LaunchStats.recordTime("application_create", SystemClock.elapsedRealtime() - started);
    }

    /** Hands the service registry the provider classes that the build listed in META-INF/providers.txt. */
    private void registerProviders() {
        List<Class<?>> providers = new ArrayList<>();
        try (InputStream in = getClassLoader().getResourceAsStream("META-INF/providers.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String name = reader.readLine(); name != null; name = reader.readLine()) {
                providers.add(Class.forName(name));
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read the provider index", e);
        }
        spi.ProviderLoader.register(providers);
    }

    /** True while one of the app's activities is started (visible). */
    public boolean isRunningInForeground() {
        return startedActivities > 0;
    }
}
