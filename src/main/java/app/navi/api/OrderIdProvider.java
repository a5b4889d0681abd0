package app.navi.api;

/**
 * Supplies the current order identifier as a string on request.
 */
public interface OrderIdProvider {
    String getOrderId();
}
