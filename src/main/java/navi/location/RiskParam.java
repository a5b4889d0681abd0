package navi.location;

/**
 * A key/value parameter sent with a route scan request.
 */
public class RiskParam {
    /**
     * Public and mutable; key and value are null until set.
     */
    public String key;
    public String value;
}
