/*
 * Static entry point that keeps one implementation of each of five login API interfaces. When the
 * class first loads, the static initializer fills each field through ProviderLoader. init only
 * delegates to facadeApi. initWithApis replaces all five references with the caller's instances
 * and then initializes. The getters return the current references; facadeApi has no getter.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import androidx.annotation.NonNull;

import provider.ProviderLoader;

public class OneLoginFacade {

    public static final String TAG = "OneLoginFacade";

    public static ILoginActionApi actionApi;
    public static ILoginStoreApi storeApi;
    public static ILoginFunctionApi functionApi;
    public static ILoginConfigApi configApi;
    public static ILoginFacade facadeApi;

    static {
        actionApi = loadApi(ILoginActionApi.class);
        storeApi = loadApi(ILoginStoreApi.class);
        functionApi = loadApi(ILoginFunctionApi.class);
        configApi = loadApi(ILoginConfigApi.class);
        facadeApi = loadApi(ILoginFacade.class);
    }

    /**
     * 统一登录模块的初始化。
     *
     * @param context        应用的上下文
     * @param initParam      登录接入方必要参数
     */
    public static void init(@NonNull Context context, @NonNull LoginInitParam initParam) {
        facadeApi.init(context, initParam);
    }

    public static void initWithApis(@NonNull Context context, @NonNull LoginInitParam initParam,
                                ILoginActionApi actionApi, ILoginStoreApi storeApi, ILoginFunctionApi functionApi,
                                ILoginConfigApi configApi, ILoginFacade facadeApi) {
        // All five fields are assigned before init runs, so the getters already return the new
        // instances during that call; null arguments are stored as they are.
        OneLoginFacade.actionApi = actionApi;
        OneLoginFacade.storeApi = storeApi;
        OneLoginFacade.functionApi = functionApi;
        OneLoginFacade.configApi = configApi;
        OneLoginFacade.facadeApi = facadeApi;
        facadeApi.init(context, initParam);
    }

    public static ILoginStoreApi getStoreApi() {
        return storeApi;
    }

    public static ILoginActionApi getActionApi() {
        return actionApi;
    }

    public static ILoginFunctionApi getFunctionApi() {
        return functionApi;
    }

    public static ILoginConfigApi getConfigApi() {
        return configApi;
    }

    /**
     * Returns null when ProviderLoader finds nothing for klass; the cast is unchecked, so a
     * provider of the wrong type fails with ClassCastException where the caller assigns the
     * result.
     */
    public static <S> S loadApi(Class<S> klass) {
        ProviderLoader loader = ProviderLoader.load(klass);
        if (loader == null) {
            return null;
        }
        return (S) loader.get();
    }
}
