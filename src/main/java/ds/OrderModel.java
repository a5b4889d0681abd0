package ds;

/**
 * An order the map shows, with its pick-up point, and whether the driver still has to confirm it.
 */
public class OrderModel {
    public static class BaseInfo {
        public double lat;
        public double lng;
    }

    public static class OrderInfo {
        public BaseInfo base_info = new BaseInfo();
    }

    private final OrderInfo orderInfo;
    private boolean pendingConfirm;

    public OrderModel(OrderInfo orderInfo, boolean pendingConfirm) {
        // The order info is kept by reference, so later edits to its base_info show here.
        this.orderInfo = orderInfo;
        this.pendingConfirm = pendingConfirm;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public boolean isPendingConfirm() {
        return pendingConfirm;
    }

    /**
     * Confirming is one-way: nothing in this class sets the order back to pending.
     */
    public void confirmOrder() {
        pendingConfirm = false;
    }
}
