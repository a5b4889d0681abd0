package brabevik;

/**
 * Constants for different types of WAN connections.
 *
 */
public interface NetworkType {
    /**
     * Values for TransactionData.wanType.
     */
    String CELLULAR = "cellular";
    String WIFI = "wifi";
    String ETHERNET = "ethernet";
    String BLUETOOTH = "bluetooth";
    String NONE = "none";
    String UNKNOWN = "unknown";
}
