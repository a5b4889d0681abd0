package order;

/**
 * The driver's current order and state as the location telemetry reports them; the order module sets them.
 */
public final class OrderState {
    public static volatile String orderId = "";
    /**
     * Volatile: written by the order module and read elsewhere; starts at 0.
     */
    public static volatile int driverState;

    private OrderState() {
    }
}
