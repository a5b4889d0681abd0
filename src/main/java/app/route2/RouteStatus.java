/*
 * Mutable integer status, which reads -1 until something sets it.
 */
package app.route2;

public class RouteStatus {

    public int status = -1;

}
