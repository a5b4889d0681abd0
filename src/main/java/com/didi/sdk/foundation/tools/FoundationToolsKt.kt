/*
 * Exposes app-environment queries as static entry points on a companion object. Each method makes
 * exactly one call on a singleton obtained through getInstance(), such as ActivityService,
 * KvStorage, DialogManager, AppLifecycleHost, AppInfo, Logger2 or ActivityHostApi, and passes back
 * any result unchanged. @JvmStatic lets Java callers write AppEnvironment.method() without going
 * through Companion. No state is kept here, and this code imposes no call order.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppLifecycleHost
import com.didi.sdk.business.api.AppLifecycleMonitor
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ServiceInfo

/**
 * Desc: 应用环境获取
 *
 */
class AppEnvironment {

    /**
     * The companion has no fields, so every method looks up its singleton again on each call
     * instead of caching it.
     */
    companion object {

        /**
         * 获取当前应用栈中的顶部Activity。
         *
         * 在App中当前最近启动的一个页面。
         *
         * @return 当前应用栈中的顶部Activity。
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            // The top activity comes from ActivityService, while getCurrentActivity below asks
            // ActivityHostApi, so the two answers come from different sources. A null from the
            // service is returned as is.
            return ActivityService.getInstance().getTopFragmentActivity()
        }

        /**
         * 根据接口名称获取对应的服务。
         *
         * @param name 服务名称
         * @return 入口对象
         */
        @JvmStatic
        fun getServiceByName(name: String): ServiceInfo.Entry? {
            // The name is passed through untouched, and a null entry from KvStorage reaches the
            // caller unchanged.
            return KvStorage.getInstance().getService(name)
        }

        /**
         * 创建DialogFragment。
         *
         * @param context      上下文对象
         * @param dialogInfo   Dialog信息
         * @return DialogFragment对象
         */
        @JvmStatic
        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
            // DialogManager may return null, and that null is passed on, so callers must check
            // before showing the dialog.
            return DialogManager.getInstance().createDialogFragment(context, dialogInfo)
        }

        /** 获取App启动页面。
         *
         * @return  app的启动页的类对象
         */
        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            // This reads getLauncherPageClz, which is a separate accessor from the
            // getInnerLauncherPageClz used by getInnerLauncherPageClass.
            return ActivityService.getInstance().getLauncherPageClz()
        }

        /**
         * 通过宿主提供的监听app生命周期事件的方式，获取app的生命周期事件
         *
         * @param listener 生命周期事件监听者
         */
        @JvmStatic
        fun registerListener(listener: AppLifecycleMonitor.AppStateListener) {
            // Registration is forwarded to AppLifecycleHost, and no matching unregister call
            // exists on this class.
            AppLifecycleHost.getInstance().registerListener(listener)
        }

        /**
         * 获取app的名称
         *
         * @return  app的名称
         */
        @JvmStatic
        fun getAppName(): String {
            return AppInfo.getInstance().getAppName()
        }

        /**
         * 获取apk的包名
         *
         * @return  app的包名
         */
        @JvmStatic
        fun getPackageName(): String {
            return AppInfo.getInstance().getPackageName()
        }


        /**
         * 日志 - debug
         *
         * @param msg       日志内容
         * @param throwable 异常（不写入日志）
         */
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            // Output goes through Logger2.debug at debug level, and only msg is forwarded.
            // @JvmOverloads also gives Java callers a one-argument overload.
            Logger2.getInstance().debug(msg)
        }

        /**
         * 日志 - error
         *
         * @param msg       日志内容
         * @param throwable 异常
         */
        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            // Both arguments are forwarded, so throwable is null when the one-argument overload is
            // used.
            Logger2.getInstance().error(msg, throwable)
        }


        /**
         * 获取app是否是调试模式包
         *
         * @return 是否是调试模式包
         */
        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfo.getInstance().isDebuggable()
        }


        /** 获取App Context。
         *
         * @return app的context。
         */
        @JvmStatic
        fun getAppContext(): Context {
            // Both this method and getApplication below read from ActivityHostApi, through
            // getAppContext and getApp respectively.
            return ActivityHostApi.getInstance().getAppContext()
        }

        /**
         * 获取app版本号
         *
         * @return 版本号
         */
        @JvmStatic
        fun getVersionCode(): Int {
            return AppInfo.getInstance().getVersionCode()
        }

        /** 获取App Application对象。
         *
         * @return app当前使用的application。
         */
        @JvmStatic
        fun getApplication(): Application {
            return ActivityHostApi.getInstance().getApp()
        }

        /**
         * 获取当前运行中的Activity。
         *
         * 在App中当前运行的页面。
         *
         * @return  当前Activity
         */
        @JvmStatic
        fun getCurrentActivity(): FragmentActivity? {
            // The result is nullable and is passed straight through from ActivityHostApi.
            return ActivityHostApi.getInstance().getCurrentActivity()
        }

        /**
         * 获取app的内部启动页
         *
         * @return  内部启动页类对象。
         */
        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            return ActivityService.getInstance().getInnerLauncherPageClz()
        }
    }
}
