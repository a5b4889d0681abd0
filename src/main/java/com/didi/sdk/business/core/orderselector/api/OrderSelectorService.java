package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.PageTags;

import spi.ProviderLoader;

/**
 * Entry point of the order-selector (grab order) module. Its pages are named by the registered
 * {@link OrderSelectorBusinessServiceProvider}'s page-tag resolver.
 */
public final class OrderSelectorService {

    private static final OrderSelectorService INSTANCE = new OrderSelectorService();

    /**
     * The singleton owns one ServiceState, shared by every caller.
     */
    private final ServiceState mServiceState = new ServiceState();

    private OrderSelectorService() {
    }

    public static OrderSelectorService getInstance() {
        return INSTANCE;
    }

    public ServiceState getServiceState() {
        return mServiceState;
    }

    /** Page types of the order-selector screens; null for a screen that is not one of them. */
    public static final class ServiceState {
        @Nullable
        public String getFragmentPageType(@Nullable Fragment fragment) {
            PageTags.PageTagProvider resolver = resolver();
            // A missing provider, resolver or fragment gives null instead of a page type.
            return resolver == null || fragment == null ? null : resolver.getFragmentTag(fragment);
        }

        @Nullable
        public String getActivityPageType(@Nullable Activity activity) {
            PageTags.PageTagProvider resolver = resolver();
            return resolver == null || activity == null ? null : resolver.getActivityTag(activity);
        }

        @Nullable
        private static PageTags.PageTagProvider resolver() {
            // Looked up on every call, not cached, so a provider registered later is still found.
            OrderSelectorBusinessServiceProvider provider = ProviderLoader.load(OrderSelectorBusinessServiceProvider.class).get();
            return provider == null ? null : provider.getPageTagResolver();
        }
    }
}
