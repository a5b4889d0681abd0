package navconfig;

/** Route-proxy setting: a route answers through its proxy only while proxyKey is set. */
public class ProxyConfig {
    /**
     * Starts null and is static, so one value holds for the whole process.
     */
    public static String proxyKey;
}
