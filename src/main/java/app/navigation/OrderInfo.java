/*
 * Plain holder for an order id, driver phone and int status, all public, mutable and set together
 * by the constructor.
 */
package app.navigation;

public class OrderInfo {

    public String orderId;

    public String driverPhone;

    public int status;

    public OrderInfo(String orderId, String driverPhone, int status) {
        this.orderId = orderId;
        this.driverPhone = driverPhone;
        this.status = status;
    }
}
