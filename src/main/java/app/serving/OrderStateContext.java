package app.serving;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.IMServiceProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import loader.ProviderLoader;
import serving.ServingResult;

/**
 * The serving-order state hub: the order being served, the orders known on this device, the
 * serving page and the trip state, read by the order filters, page tracking, messages and pay.
 * <p>
 * The serving side keeps it current: it sets the current order on {@link #getState()} (which also
 * stores it), the serving page's activity class, order id and visibility on
 * {@link #getServingPage()}, the pending-order check, the destination change flag and the trip
 * state. The order fetcher is the {@link ServingClient} in the service registry.
 */
public final class OrderStateContext {

    /** Page type of the serving page, as ServingOmegaUtil.PAGE_TYPE_ORDER_SERVING. */
    public static final String PAGE_TYPE_ORDER_SERVING = "order_serving";

    /**
     * Created eagerly at class load; getInstance, get and instance all return this one object.
     */
    private static final OrderStateContext INSTANCE = new OrderStateContext();

    private final OrderStore store = new OrderStore();
    private final State state = new State(store);
    private final ServingPage servingPage = new ServingPage();
    private final PendingChecker pendingChecker = new PendingChecker();
    private final TripManager tripManager = new TripManager();
    private final ServiceState serviceState = new ServiceState();
    private final OrderRouter orderRouter = new OrderRouter();
    /**
     * This flag is volatile, like the other fields here, so a write on one thread is seen by
     * readers on any other.
     */
    private volatile boolean modifyingDestination;

    private OrderStateContext() {
    }

    public static OrderStateContext getInstance() {
        return INSTANCE;
    }

    public static OrderStateContext get() {
        return INSTANCE;
    }

    public static OrderStateContext instance() {
        return INSTANCE;
    }

    /**
     * True while an order is being served, or known, on this device.
     */
    public boolean hasOrder() {
        // A stored order counts even with no current order, for example after setResult(null),
        // which leaves the store as it is.
        return state.getResult() != null || !store.isEmpty();
    }

    /**
     * True while the current order is neither completed nor cancelled.
     */
    public boolean isServing() {
        // Read once, so both checks look at the same order even if another thread sets a new one
        // meanwhile.
        ServingResult result = state.getResult();
        return result != null && !result.isCompleted() && !result.isCanceled();
    }

    public boolean isModifyingDestination() {
        return modifyingDestination;
    }

    /**
     * Only the flag is stored; nothing else here reacts to it.
     */
    public void setModifyingDestination(boolean modifying) {
        modifyingDestination = modifying;
    }

    /**
     * True when the activity is the serving (trip) page.
     */
    public boolean isServingActivity(@Nullable Activity activity) {
        // Read once for the same reason. It stays null until the serving side sets it, so until
        // then no activity matches.
        Class<? extends Activity> pageClass = servingPage.activityClass;
        // isInstance also matches subclasses of the serving page's activity class.
        return activity != null && pageClass != null && pageClass.isInstance(activity);
    }

    public boolean isTripActivity(@Nullable Activity activity) {
        return isServingActivity(activity);
    }

    /**
     * True while the serving page is not in front.
     */
    public boolean isBackground() {
        // visible starts false, so this is true until the serving page reports that it is in
        // front.
        return !servingPage.visible;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    /**
     * setResult on the returned State also stores the order in the shared OrderStore.
     */
    public State getState() {
        return state;
    }

    public OrderStore getOrderStore() {
        return store;
    }

    public OrderStore getStore() {
        return store;
    }

    public ServingPage getServingPage() {
        return servingPage;
    }

    public PendingChecker getPendingChecker() {
        return pendingChecker;
    }

    public TripManager getTripManager() {
        return tripManager;
    }

    public OrderRouter getOrderRouter() {
        return orderRouter;
    }

    /**
     * The client that fetches and serves orders, from the service registry; null when none is
     * registered.
     */
    @Nullable
    public ServingClient getOrderFetcher() {
        // Asked of the registry on each call here; callers must handle null.
        return ProviderLoader.load(ServingClient.class).get();
    }

    /**
     * The order being served.
     */
    public static final class State {
        private final OrderStore store;
        private volatile ServingResult result;

        State(OrderStore store) {
            this.store = store;
        }

        @Nullable
        public ServingResult getResult() {
            return result;
        }

        /**
         * Sets the current order and stores it; null clears the current order only.
         */
        public void setResult(@Nullable ServingResult result) {
            // An order with an empty id still becomes current, but putOrder does not store it.
            this.result = result;
            if (result != null) {
                store.putOrder(result);
            }
        }
    }

    /**
     * The orders known on this device, by order id.
     */
    public static final class OrderStore {
        /**
         * A concurrent map, so the serving side and readers can use it from different threads
         * without locking.
         */
        private final Map<String, ServingResult> orders = new ConcurrentHashMap<>();

        @Nullable
        public ServingResult getOrder(@Nullable String orderId) {
            // A null or empty id returns null without a lookup; ConcurrentHashMap would throw on a
            // null key.
            return TextUtils.isEmpty(orderId) ? null : orders.get(orderId);
        }

        @Nullable
        public ServingResult findOrder(@Nullable String orderId) {
            return getOrder(orderId);
        }

        public void putOrder(ServingResult order) {
            // Orders without an id are not kept, and a later order with the same id replaces the
            // earlier one.
            if (!TextUtils.isEmpty(order.getOrderId())) {
                orders.put(order.getOrderId(), order);
            }
        }

        public void removeOrder(@Nullable String orderId) {
            // The guard also keeps null away from ConcurrentHashMap.remove, which throws on it.
            if (!TextUtils.isEmpty(orderId)) {
                orders.remove(orderId);
            }
        }

        public boolean isEmpty() {
            return orders.isEmpty();
        }
    }

    /**
     * The serving page: its activity class, the order it shows and whether it is in front.
     */
    public static final class ServingPage {
        /**
         * Each field is written and read on its own, so a reader may see values from different
         * updates.
         */
        @Nullable
        public volatile Class<? extends Activity> activityClass;
        @Nullable
        public volatile String orderId;
        public volatile boolean visible;
    }

    /**
     * Whether the check for an unfinished order (at start or after login) is running.
     */
    public static final class PendingChecker {
        private volatile boolean checking;

        public boolean isCheckingPendingOrder() {
            return checking;
        }

        public void setCheckingPendingOrder(boolean checking) {
            this.checking = checking;
        }
    }

    /**
     * The trip's state as the serving side reports it: the trip service, the name of the current
     * state and the states for which the passenger state has been sent.
     */
    public static final class TripManager {
        private volatile IMServiceProvider.TripService service;
        private volatile String stateName;
        /**
         * Entries are only ever added. A null state name would throw, since the backing concurrent
         * map rejects null keys.
         */
        private final Set<String> passengerStatesSent = Collections.newSetFromMap(new ConcurrentHashMap<>());

        @Nullable
        public IMServiceProvider.TripService getService() {
            return service;
        }

        public void setService(@Nullable IMServiceProvider.TripService service) {
            this.service = service;
        }

        @Nullable
        public String getStateName() {
            return stateName;
        }

        public void setStateName(@Nullable String stateName) {
            this.stateName = stateName;
        }

        public boolean isPassengerStateSent(@Nullable String stateName) {
            // Null is checked first because contains(null) on this concurrent set throws.
            return stateName != null && passengerStatesSent.contains(stateName);
        }

        public void setPassengerStateSent(String stateName) {
            passengerStatesSent.add(stateName);
        }
    }

    /**
     * Page types of the serving page for page tracking; null for any other page.
     */
    public final class ServiceState {

        @Nullable
        public String getActivityPageType(@Nullable Activity activity) {
            // An inner class, so it uses the hub's servingPage; only the serving page gets a page
            // type.
            return isServingActivity(activity) ? PAGE_TYPE_ORDER_SERVING : null;
        }

        @Nullable
        public String getFragmentPageType(@Nullable Fragment fragment) {
            // A fragment that is not attached has no activity, so it also gets null.
            return fragment == null ? null : getActivityPageType(fragment.getActivity());
        }

        @Nullable
        public String pageName(@Nullable Fragment fragment) {
            return getFragmentPageType(fragment);
        }
    }

    /**
     * Opens an order's serving page through the order fetcher.
     */
    public final class OrderRouter {

        /**
         * @param force   go to the serving page even when another order is shown
         *                ({@link ServingClient#KEY_FORCE_GO_SERVING})
         */
        public void openOrderDetail(String orderId, @Nullable String travelId, boolean force,
                                    @Nullable ServingClient.ServingListener listener) {
            // With no client or no order id, nothing happens and the listener is never called.
            ServingClient client = getOrderFetcher();
            if (client == null || TextUtils.isEmpty(orderId)) {
                return;
            }
            Bundle extras = new Bundle();
            // force=true puts KEY_FORCE_GO_SERVING=true. travel_id is put even when it is null.
            extras.putBoolean(ServingClient.KEY_FORCE_GO_SERVING, force);
            extras.putString("travel_id", travelId);
            client.startServingWithExtras(orderId, false, extras, listener);
        }
    }
}
