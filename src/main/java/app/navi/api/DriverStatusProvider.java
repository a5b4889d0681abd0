package app.navi.api;

/**
 * Supplies the driver id, current order status and current page name on request.
 */
public interface DriverStatusProvider {
    String getOrderStatus();
    String getPageName();
    String getDriverId();
}
