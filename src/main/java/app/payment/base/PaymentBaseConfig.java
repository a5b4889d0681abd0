/*
 * Build constants: debug is off, and the build type equals the release marker string.
 */
package app.payment.base;

public final class PaymentBaseConfig {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String RELEASE = "release";

    public static final String APPLICATION_ID = "com.didi.payment.base";

}
