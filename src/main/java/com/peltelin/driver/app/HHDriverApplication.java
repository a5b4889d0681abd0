/*
 * Sets up the app process. attachBaseContext publishes the instance for static callers. onCreate
 * first registers the provider classes listed in a classpath resource. It then initialises login,
 * logging, storage, map, network, download, location, push and audio modules in a fixed order.
 * Push sign-out handling, region tracking and the login-driven address work run only in the main
 * process. It also installs the pay param proxy, counts started activities for
 * isRunningInForeground, and records how long onCreate took.
 */
package com.peltelin.driver.app;

import app.download.MMKVUtils;
import app.upgrade.UpgradeParamHelper;
import app.upgrade2.SimpleUpgradeConfigAdapter;
import app.upgrade2.UpgradeConfigInstaller;
import com.didichuxing.pkg.download.core.DownloadMgr;
import download2.DefaultFileProvider;
import hybrid.fusion.HybridFusionLog;
import android.app.Activity;

import address.AddressSdk;
import app.address2.HomeCompanyRepository;
import com.sdk.poibase.PoiSelectParam;

import com.didi.sdk.business.core.broadorder.BroadOrderRecovery;
import com.didi.sdk.business.core.home.api.HomeServiceProxy;
import com.didi.sdk.foundation.tools.AppEnvironment;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.ActivityStackManager;
import app.domain.DomainServiceRegistry;
import app.fusion.init.FusionInitializer;
import app.jvmti.JvmtiManager;
import app.launch.LaunchStats;
import app.log2.LoggerHolder;
import app.logging.PkgLog;
import app.monitor2.MemoryCollector;
import app.msg.api.DelegatingConfigApi;
import app.msg.api.DelegatingServiceProvider;
import app.msg.api.MsgPrimaryConfig;
import app.omega.OmegaInit;
import app.faceverify.FaceVerifyHelper;
import app.safety3.SafetyMode;
import app.startup.SdkInitializer;
import app.storage.DebugToast;
import app.storage.KVUtils;
import app.walk.net.WalkRpcClient;
import app.wechat.WeChatLogin;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.view.toast.ToastUtil;
import com.didi.sdk.foundation.location.CityIdUtil;
import com.didi.sdk.foundation.passport.PassportSpiDeps;
import com.didi.sdk.foundation.push.SpiDepsApi;
import com.didi.sdk.foundation.push.didi.DiPushCenter;
import app.push2.PushServiceProxy;
import com.peltelin.driver.order_serving.serving.component.statusbar.model.data.StatusDataManager;
import com.peltelin.driver.smartcall.CallStatusMsgHandler;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.security.wireless.CrashRecovery;
import com.didi.security.wireless.DowngradeConfigHelper;
import com.didi.security.wireless.Region;
import com.didiglobal.teemo.NetworkMonitor;
import com.didi.speech.res.SpeechResManager;
import com.didi.security.wireless.DowngradeApolloHelper;
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.unifylogin.api.LoginInitParam;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.base.api.LoginBaseFacade;
import com.didi.unifylogin.base.api.LoginBaseParam;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ApolloLogListener;
import com.didichuxing.bigdata.dp.locsdk.WifiManagerWrapper;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.R;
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
import ip.TtsHelper;
import msgbox.list.EmergencyTypeChecker;
import storage.StorageFactoryImpl;

import sctx.SctxRpcClient;
import signing.SignManager;

import rabbit.core.Rabbit;
import rabbit.core.RabbitConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The driver app's Application: holds the instance its callers reach statically and starts the app's parts. */
public class HHDriverApplication extends Application {
    /**
     * Set in attachBaseContext, so getInstance returns null only before that point. Each process
     * of the app sets its own.
     */
    private static HHDriverApplication instance;
    /**
     * Started minus stopped activities. Only the lifecycle callbacks registered in onCreate change
     * it, and they run on the main thread.
     */
    private int startedActivities;
    /** The driver last seen signed in: the store has forgotten the uid by the time a sign-out is told. */
    private String signedInUid;

    public static HHDriverApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here rather than in onCreate, so content providers, which are created before
        // onCreate, and super.onCreate can already reach getInstance.
        instance = this;
    }

    @Override
    public void onCreate() {
        // Start of the launch timer. elapsedRealtime is monotonic, so the time recorded at the end
        // is not skewed by wall-clock changes.
        long started = SystemClock.elapsedRealtime();
        super.onCreate();
        // Runs first, so the provider classes are registered before any of the setup below.
        registerProviders();
        // Base login config comes first, then the one-login facade and the third-party logins. All
        // of them log through the same passport logger.
        LoginBaseParam loginBaseParam = new LoginBaseParam();
        loginBaseParam.logListener = msg -> PassportSpiDeps.instance.getLogger().info(msg);
        LoginBaseFacade.getInstance().init(loginBaseParam);
        OneLoginFacade.init(this, new LoginInitParam(0));
        ThirdPartyLoginManager.setLogListener(msg -> PassportSpiDeps.instance.getLogger().info(msg));
        // The third-party login's app id is read from string resources.
        ThirdPartyLoginManager.addLogin(new WeChatLogin(getString(R.string.wechat_app_id)));
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        Apollo.setLogListener(new ApolloLogListener() {
            @Override public void onError(ApolloErrorLog log) { ApolloLogForwarder.logError(log); }
            @Override public void onEvent(ApolloLog log) { ApolloLogForwarder.logEvent(log); }
        });
        DebugToast.checkDebuggable(this);
        StorageFactoryImpl.initialize(StorageFactoryImpl.getDefaultConfig());
        KVUtils.initialize(this);
        OmegaInit.init(this);
        SdkInitializer.INSTANCE.init();
        // Guarded so a config already set earlier is not replaced by the default.
        if (Rabbit.INSTANCE.config == null) {
            Rabbit.INSTANCE.init(RabbitConfig.DEFAULT);
        }
        LogInitHelper.initLog(this);
        // LoggerHolder's parameters are joined with single spaces and written at info level under
        // the given tag.
        LoggerHolder.getInstance().setPrinter((tag, params) -> Logger2.getInstance().info(tag, String.join(" ", params)));
        PkgLog.INSTANCE.initLogger(null);
        // The JVMTI agent is attached only in debuggable builds.
        if (AppInfo.getInstance().isDebuggable()) {
            JvmtiManager.INSTANCE.initJvmti(this);
        }
        MemoryCollector.loadCollectParams();
        ToastUtil.install(this);
        MapInitHelper.initMap(this);
        AddressSdk.initSdk(this);
        NavUrls.switchEnv(UrlEnv.HONG_HU);
        TrafficLightResManager.getInstance().init(this, null);
        registerActivityLifecycleCallbacks(new SearchActivityLifecycleCallback(this, new MapDistanceHelper.DistanceChecker(null, null)));
        DriverCityUpdateConfig.initialize(this);
        AppEnvironment.registerListener(new BroadOrderRecovery());
        HomeServiceProxy.getInstance().init(this);
        FusionInitializer.initialize(this);
        DomainServiceRegistry.getInstance().loadServices();
        // Services are loaded before they are told to init, here with an empty bundle.
        DomainServiceRegistry.getInstance().notifyInit(new Bundle());
        WalkRpcClient.init(this);
        SctxRpcClient.init(this);
        SignManager.init(this, true, false, getPackageName());
        FeedbackDirectory.init(this);
        HybridFusionLog.INSTANCE.setFusionLogger(msg -> Logger2.getInstance().info("Fusion", msg));
        // DownloadMgr gets its context before MMKV and the manager's own init run.
        DownloadMgr.setContext(this);
        MMKVUtils.INSTANCE.initialize();
        DownloadMgr.INSTANCE.init();
        DefaultFileProvider.getInstance().init(this);
        UpgradeConfigInstaller.install(new SimpleUpgradeConfigAdapter());
        UpgradeParamHelper.getInstance().init(this);
        // Location reporting is initialised and then started at once.
        LocationReportBusinessService.getInstance().init();
        LocationReportBusinessService.getInstance().start();
        CityIdUtil.getInstance();
        WifiManagerWrapper.getInstance().init(this);
        DelegatingServiceProvider.getInstance().getGate().setCheck(new EmergencyTypeChecker());
        DelegatingConfigApi.getInstance().setPrimaryConfig(new MsgPrimaryConfig());
        // Push is started, and this sign-out receiver registered, only in the main process.
        if (SpiDepsApi.INSTANCE.isMainProcess()) {
            DiPushCenter.INSTANCE.init(this);
            DiPushCenter.INSTANCE.startPush();
            // A push kick-off (SpiDepsApi.sendEvent) signs the driver out as the login module does, showing its text.
            LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    // Shows the broadcast's login_out_text extra as a long toast, then signs out
                    // through the login facade.
                    Toast.makeText(context, intent.getStringExtra("login_out_text"), Toast.LENGTH_LONG).show();
                    OneLoginFacade.getActionApi().logout(context);
                }
            }, new IntentFilter(SpiDepsApi.ACTION_PUSH_EVENT));
        }
        // Registered in every process, unlike the push start above.
        DiPushCenter.INSTANCE.addCommonListener(new StatusDataManager.TravelMsgDiPushListener());
        PushServiceProxy.getInstance().setRequestCallback(new CallStatusMsgHandler());
        new CrashRecovery(this).recordCrash();
        DowngradeApolloHelper.init(this);
        SafetyMode.getInstance().init(this);
        // Region tracking, login listeners, face verify and the network monitor are set up in the
        // main process only.
        if (SpiDepsApi.INSTANCE.isMainProcess()) {
            Region.init(this);
            // Region.start runs only when the fetched config has downgradeSdk false. Region.init
            // runs regardless.
            DowngradeConfigHelper.fetchDowngradeConfig(this, config -> {
                if (!config.downgradeSdk) {
                    Region.start(this);
                }
            });
            // Each login change refreshes the region's user info from the token.
            SpiDepsApi.INSTANCE.register(isLogin -> Region.updateUserInfoWithToken());
            // Seeded from the store here, so a sign-out before any sign-in in this process still
            // has the uid present at start.
            signedInUid = com.didi.sdk.business.api.LoginStore.getInstance().getUid();
            SpiDepsApi.INSTANCE.register(isLogin -> {
                if (isLogin) {
                    PoiSelectParam param = new PoiSelectParam();
                    // On sign-in the uid is saved for a later sign-out and sent, with the token,
                    // to fetch home and company addresses.
                    param.userId = signedInUid = com.didi.sdk.business.api.LoginStore.getInstance().getUid();
                    param.token = com.didi.sdk.business.api.LoginStore.getInstance().getToken();
                    HomeCompanyRepository.getInstance(this).requestHomeAndCompany(param);
                } else {
                    AddressSdk.logout(this);
                    // Uses the uid saved at the last sign-in, or at start, to clear that driver's
                    // stored addresses.
                    HomeCompanyRepository.getInstance(this).clearUserData(signedInUid, new ArrayList<>());
                }
            });
            FaceVerifyHelper.INSTANCE.initialize(this);
            NetworkMonitor.INSTANCE.init(this);
        }
        // LaunchStats is enabled here, before the onCreate time is recorded at the end.
        MemoryDetectManager.start();
        ResourceConfig.load(this);
        LaunchStats.enable();
        // Recordings are cached in audio_record under the app's cache dir; the same directory goes
        // to the record config and to the biz managers.
        File recordCache = new File(getCacheDir(), "audio_record");
        AudioRecordService.getInstance().init(new AudioRecordConfig(recordCache),
                new AudioRecordServiceConfig(this, false, null, RecorderBizManagers.create(recordCache)));
        SpeechResManager.Companion.getInstance().init(this);
        TtsHelper.init(this);
        // Pay requests carry the signed-in driver's token (PayProxyHolder adds it to every param map).
        com.kf.universal.base.open.PayProxyHolder.getInstance().setParamProxy(new com.kf.universal.base.open.proxy.IParamProxy() {
            // The token is read on each call, so a later sign-in or sign-out shows in the next pay
            // request.
            @Override public String getToken(android.content.Context context) { return com.didi.sdk.business.api.LoginStore.getInstance().getToken(); }
            // No extra params: each call gets a fresh empty map.
            @Override public java.util.HashMap<String, Object> getParams(android.content.Context context) { return new java.util.HashMap<>(); }
        });
        // onActivityStarted and onActivityStopped pair up per activity, so the count is the number
        // of activities currently started. The other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        // Milliseconds since the top of onCreate, recorded under application_create.
        LaunchStats.recordTime("application_create", SystemClock.elapsedRealtime() - started);
    }

    /** Hands the service registry the provider classes that the build listed in META-INF/providers.txt. */
    private void registerProviders() {
        List<Class<?>> providers = new ArrayList<>();
        // try-with-resources closes both reader and stream. If the resource is absent,
        // getResourceAsStream gives null and the InputStreamReader constructor throws a
        // NullPointerException, which the catch below does not handle.
        try (InputStream in = getClassLoader().getResourceAsStream("META-INF/providers.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            // Each line is taken whole as a class name, read until end of stream, so a blank or
            // space-padded line ends in ClassNotFoundException.
            for (String name = reader.readLine(); name != null; name = reader.readLine()) {
                // Class.forName also initialises each class, so their static initialisers run here
                // in file order.
                providers.add(Class.forName(name));
            }
        } catch (IOException | ClassNotFoundException e) {
            // Any read or lookup failure aborts app start with an unchecked exception.
            // Registration happens only after the whole list is read, so nothing is registered
            // partly.
            throw new IllegalStateException("cannot read the provider index", e);
        }
        spi.ProviderLoader.register(providers);
    }

    /** True while one of the app's activities is started (visible). */
    public boolean isRunningInForeground() {
        // Zero before any activity starts, and again once every started activity has stopped.
        return startedActivities > 0;
    }
}
