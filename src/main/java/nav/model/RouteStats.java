/*
 * Three mutable route totals, each zero until a caller assigns it.
 */
package nav.model;

public class RouteStats {
    public long distance;
    public long duration;
    public long cost;
}
