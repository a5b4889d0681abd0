/*
 * Builds and holds one process-wide OkHttpClient that runs every request through a fixed
 * interceptor chain. init stores the config once and builds the shared client from a fresh
 * OkHttpClient; unless HUC options are disabled, it also routes URL connections through a stream
 * handler factory. Later, prepareClient converts a caller's client with the same buildClient
 * logic, borrowing the shared client's dispatcher and connection pool. The synchronized methods
 * guard config and httpClient on this instance, and the getters and prepare methods check config
 * first, so init must come first.
 */
package rabbit.core;

import androidx.annotation.NonNull;

import com.didiglobal.rabbit.huc.HucStreamHandlerFactory;
import com.didiglobal.rabbit.interceptor.DivideInterceptor;
import com.didiglobal.rabbit.interceptor.FirstInterceptor;
import com.didiglobal.rabbit.interceptor.HeaderInterceptor;
import com.didiglobal.rabbit.interceptor.LastNetInterceptorShort;
import com.didiglobal.rabbit.interceptor.WrapInterceptor;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rabbit.core.RabbitConfig;

import app.dalnevia.EventListenerWrapper;

import util.Preconditions;
import app.util.ReflectUtils;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class Rabbit {

    /**
     * Shared instance; all synchronized methods lock on it.
     */
    public static final Rabbit INSTANCE = new Rabbit();

    /**
     * Null until init; getConfig falls back to RabbitConfig.DEFAULT meanwhile.
     */
    public RabbitConfig config;

    public OkHttpClient httpClient;
    /**
     * 进入Rabbit初始化
     */
    public synchronized Rabbit init(RabbitConfig config) {
        Objects.requireNonNull(config);
        // A second init throws rather than swapping config under an already built shared client.
        if (this.config == null) {
            this.config = config;
        } else {
            throw new RuntimeException("Rabbit 不能重复初始化！");
        }

        // combineLocalUrl is true because httpClient is still null here, so the client keeps its
        // own dispatcher and pool, and buildClient raises the dispatcher limits.
        this.httpClient = buildClient(new OkHttpClient(), config, true);

        // The JVM accepts a URL stream handler factory only once, which the single allowed init
        // matches.
        if (!config.getHucOptions().isDisabled()) {// 让 URL 连接也走 Rabbit
            URL.setURLStreamHandlerFactory(new HucStreamHandlerFactory());
        }

        return this;
    }

    public final OkHttpClient buildClient(OkHttpClient originClient,@NonNull RabbitConfig config,boolean combineLocalUrl) {
        // A client already holding a FirstInterceptor or WrapInterceptor was converted before;
        // converting again would nest the chain.
        for(Interceptor i: originClient.interceptors()){
            if((i  instanceof FirstInterceptor) ||
                    (i  instanceof WrapInterceptor)){
                throw new IllegalArgumentException("不能二次转换client！");
            }
        }

        List<Interceptor> localRules = config.getInterceptorOptions().getInterceptors();
        List<Interceptor> dispatchList = config.getInterceptorOptions().getNetworkInterceptors();

        localRules = localRules == null ? new ArrayList<Interceptor>() : localRules;
        dispatchList = dispatchList == null ? new ArrayList<>() : dispatchList;
        // Application chain order: FirstInterceptor, config interceptors, the origin's own,
        // DivideInterceptor, then the optional last one; e.g. rule R and origin O give [First, R,
        // O, Divide].
        List<Interceptor> rabbitInterceptors = new ArrayList<>();
        rabbitInterceptors.add(new FirstInterceptor());
        rabbitInterceptors.addAll(localRules);
        rabbitInterceptors.addAll(originClient.interceptors());
        rabbitInterceptors.add(new DivideInterceptor(originClient,dispatchList));

        if (config.getLastInterceptor() != null) {
            rabbitInterceptors.add(config.getLastInterceptor());
        }

        // Network chain: origin network interceptors, config network interceptors,
        // HeaderInterceptor, then LastNetInterceptorShort innermost.
        List<Interceptor> rabbitNetInterceptors = new ArrayList<>(originClient.networkInterceptors());
        rabbitNetInterceptors.addAll(dispatchList);
        rabbitNetInterceptors.add(new HeaderInterceptor());
        rabbitNetInterceptors.add(new LastNetInterceptorShort());//最内层走这个

        EventListener.Factory originFactory = originClient.eventListenerFactory();
        EventListenerWrapper.DelegatingEventListenerFactory newFactory = new EventListenerWrapper.DelegatingEventListenerFactory(originFactory);

        // Config DNS replaces only the system default, so a custom origin DNS survives; with
        // combineLocalUrl false the dispatcher and pool come from httpClient, so prepared clients
        // share its threads and connections.
        OkHttpClient.Builder builder = originClient.newBuilder()
                .dns(originClient.dns() == Dns.SYSTEM ?
                        config.getDns() : originClient.dns())
                .dispatcher(combineLocalUrl ? originClient.dispatcher() : httpClient.dispatcher())
                .connectionPool((combineLocalUrl ? originClient : httpClient).connectionPool())
                .eventListenerFactory(newFactory);

        OkHttpClient newClient = builder.build();

        // The built client's interceptor lists are overwritten by reflection, each entry wrapped
        // by WrapInterceptor.wrapAll and the list made unmodifiable.
        ReflectUtils.setFieldValue("interceptors",newClient, Collections.unmodifiableList(WrapInterceptor.wrapAll(rabbitInterceptors)));
        ReflectUtils.setFieldValue("networkInterceptors",newClient, Collections.unmodifiableList(WrapInterceptor.wrapAll(rabbitNetInterceptors)));

        // True only during init's build, so only the shared dispatcher gets 256 total and 32
        // per-host request limits.
        if(this.httpClient == null) {
            newClient.dispatcher().setMaxRequests(256);
            newClient.dispatcher().setMaxRequestsPerHost(32);
        }
        return newClient;
    }

    @NonNull
    public synchronized RabbitConfig getConfig() {
        return config != null ? config : RabbitConfig.DEFAULT;
    }

    public synchronized OkHttpClient getHttpClient() {
        Preconditions.checkNotNull(config, "Rabbit还未初始化！");
        return httpClient;
    }

    /**
     * 直接准备一个OkHttpClient
     */
    public synchronized OkHttpClient prepareClient(OkHttpClient originClient){
        return prepareClientChecked(originClient,false);
    }

    /**
     * Converts a caller's client after init, passing combineLocalUrl false so it reuses
     * httpClient's dispatcher and pool.
     */
    public synchronized OkHttpClient prepareClientChecked(OkHttpClient originClient,boolean checkOrder){
        Objects.requireNonNull(originClient);
        Preconditions.checkNotNull(config, "Rabbit还未初始化！");
        return buildClient(originClient, config,false);
    }

}
