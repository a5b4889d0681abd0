/*
 * Turns Activities and Fragments into page-type strings and forwards page and event reports to
 * DriverEventTracker. Type lookup asks a fixed chain of services in order (broadcast order, order
 * state, slide, order selector, call, then BusinessRouter) and returns the first non-null answer.
 * If none answers, it falls back to instanceof checks on a few app screens and finally to
 * "unknown". The Activity and Fragment tracking methods resolve the type this way and then funnel
 * into trackPage, while the event and result-code methods pass their arguments straight through.
 */
package app.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.PageTrackService;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorService;
import com.didi.sdk.business.core.setting.SettingsActivity;
import com.didi.sdk.business.core.statedetection.NewStateDetectActivity;
import com.peltelin.driver.home.MainActivity;
import com.peltelin.driver.splash.SplashActivity;
import com.peltelin.driver.util.DriverEventTracker;

import java.util.Map;

import ii.CallService;
import ni.SlideService;
import app.serving.OrderStateContext;
import rz.ImplementsInterface;
import yn.BasePageTracker;

/**
 * 页面埋点追踪器
 * 负责页面类型识别和统计上报，框架层和业务层页面由各自服务尝试识别，识别不到归类为 unknown。
 */
@ImplementsInterface(PageTrackService.class)
public class PageTracker extends BasePageTracker {

    /**
     * Order decides precedence: if two services would both classify the same fragment, the earlier
     * one wins, so a fragment known to both BroadOrderBusinessService and CallService is reported
     * with the broadcast-order type.
     */
    @Override
    public String getFragmentPageType(Fragment fragment) {
        String pageType;
        // 广播订单页面
        pageType = BroadOrderBusinessService.getInstance().getServiceState().getFragmentPageType(fragment);
        if (pageType != null) {
            return pageType;
        }

        // 接驾（订单状态）页面
        pageType = OrderStateContext.getInstance().getServiceState().getFragmentPageType(fragment);
        if (pageType != null) {
            return pageType;
        }

        // 上拉页面
        pageType = SlideService.getInstance().getServiceState().getFragmentPageType(fragment);
        if (pageType != null) {
            return pageType;
        }

        // 抢单页面
        pageType = OrderSelectorService.getInstance().getServiceState().getFragmentPageType(fragment);
        if (pageType != null) {
            return pageType;
        }

        // 电话页面
        pageType = CallService.getInstance().getServiceState().getFragmentPageType(fragment);
        if (pageType != null) {
            return pageType;
        }

        // 业务路由页面
        pageType = BusinessRouter.getInstance().getFragmentPageType(fragment);
        if (pageType != null) {
            return pageType;
        }

        // 首页侧边栏
        if (fragment instanceof uh.HomeSidePageFragment) {
            return "home_side_page";
        }

        // 消息列表
        if (fragment instanceof cj.MsgListFragment) {
            return "msg_list";
        }

        // This literal is separate from getDefaultPageType; changing one does not change the
        // other.
        return "unknown";
    }

    /**
     * 上报事件
     *
     * @param event      事件
     * @param resultCode 事件结果
     * @param params     事件参数
     */
    @Override
    public void trackEvent(String event, String resultCode, Map<String, Object> params) {
        // Params are forwarded unchanged; this class adds no entries of its own.
        DriverEventTracker.reportServiceRequestResult(event, resultCode, params);
    }

    /**
     * 上报页面
     *
     * @param pageType 页面类型
     * @param params   {@link Object} 根据业务定义
     */
    @Override
    public void trackPage(String pageType, Map<String, Object> params) {
        // Common sink for trackActivityWithExtras and the two-argument trackFragment, both of
        // which resolve pageType first.
        DriverEventTracker.reportDriverPageShow(pageType, params);
    }

    /**
     * 上报事件结果
     *
     * @param event      事件
     * @param resultCode 事件结果
     */
    @Override
    public void trackResultCode(String event, String resultCode) {
        DriverEventTracker.reportServiceRequestResultCode(event, resultCode);
    }

    /**
     * 根据页面类型上报页面曝光
     *
     * @param pageType 页面类型
     */
    @Override
    public void trackPageType(String pageType) {
        // Reports through reportDriverPageView, whereas trackPage uses reportDriverPageShow, so
        // the two entry points reach different tracker methods.
        DriverEventTracker.reportDriverPageView(pageType);
    }

    /**
     * 通过 Activity 上报页面曝光
     *
     * @param activity 页面
     */
    @Override
    public void trackActivity(Activity activity) {
        // Delegates with null params; the page type is still resolved from the activity.
        trackActivityWithExtras(activity, null);
    }

    /**
     * 通过 activity 上报页面曝光， 带额外参数
     *
     * @param activity 页面
     * @param params   {@link Object} 根据业务定义
     */
    @Override
    public void trackActivityWithExtras(Activity activity, Map<String, Object> params) {
        // An unrecognized activity is still reported, with page type "unknown".
        String pageType = getActivityPageType(activity);
        trackPage(pageType, params);
    }

    /**
     * 默认页面类型
     *
     * @return 默认页面类型
     */
    @Override
    public String getDefaultPageType() {
        return "unknown";
    }

    /**
     * 通过 fragment 上报页面曝光
     *
     * @param fragment 页面
     */
    @Override
    public void trackFragment(Fragment fragment) {
        // The null second argument selects the Map overload, which resolves the type and calls
        // trackPage.
        trackFragment(fragment, null);
    }

    /**
     * 通过 fragment 上报页面曝光， 带额外参数
     *
     * @param fragment 页面
     * @param params   {@link Object} 根据业务定义
     */
    @Override
    public void trackFragment(Fragment fragment, Map<String, Object> params) {
        String pageType = getFragmentPageType(fragment);
        trackPage(pageType, params);
    }

    /**
     * 通过 Activity 获取页面类型，识别不到时返回 unknown
     *
     * @param activity 页面
     * @return 页面类型
     */
    @Override
    public String getActivityPageType(Activity activity) {
        // Same service chain and order as getFragmentPageType, using each service's activity
        // lookup instead.
        String pageType;
        // 广播订单页面
        pageType = BroadOrderBusinessService.getInstance().getServiceState().getActivityPageType(activity);
        if (pageType != null) {
            return pageType;
        }

        // 接驾（订单状态）页面
        pageType = OrderStateContext.getInstance().getServiceState().getActivityPageType(activity);
        if (pageType != null) {
            return pageType;
        }

        // 上拉页面
        pageType = SlideService.getInstance().getServiceState().getActivityPageType(activity);
        if (pageType != null) {
            return pageType;
        }

        // 抢单页面
        pageType = OrderSelectorService.getInstance().getServiceState().getActivityPageType(activity);
        if (pageType != null) {
            return pageType;
        }

        // 电话页面
        pageType = CallService.getInstance().getServiceState().getActivityPageType(activity);
        if (pageType != null) {
            return pageType;
        }

        // 业务路由页面
        pageType = BusinessRouter.getInstance().getActivityPageType(activity);
        if (pageType != null) {
            return pageType;
        }

        // 首页
        if (activity instanceof MainActivity) {
            return "home";
        }

        // 消息列表
        if (activity instanceof MsgBoxActivity) {
            return "msg_list";
        }

        // 设置
        if (activity instanceof SettingsActivity) {
            return "settings";
        }

        // 启动页
        if (activity instanceof SplashActivity) {
            return "splash";
        }

        // 状态检测
        if (activity instanceof NewStateDetectActivity) {
            return "state_detect";
        }

        return "unknown";
    }
}
