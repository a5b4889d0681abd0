/*
 * Constants that modules share when passing data: string keys for entries such as the interface
 * ID, result, callback, card number, error code and description, package names and vendor payment
 * fields, plus integer result, status and error codes and version strings.
 */
package app.protocol.keys;

/**
 * DESC：模块间传递数据时使用的key与相关常量
 */
public class ProtocolKeys {
    public static final int CODE_36 = 36;
    public final static String VERSION_01_00_31 = "01.00.31";
    public final static String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_35 = "01.00.35";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    /**
     * This has the same value as KEY_INTERFACE_ID, so both keys read and write the same entry.
     */
    public static final String KEY_INTERFACE_ID_LEGACY = "interfaceId";
    public static final String KEY_RESULT = "result";
    public static final String KEY_CALLBACK = "callback";
    public final static int RESULT_OK = 0;
    /**
     * RESULT_VALUE_NONE has the same value, so a reader cannot tell the two apart.
     */
    public final static int RESULT_UNKNOWN = -1;
    public final static int RESULT_VALUE_NONE = -1;
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    // 错误码
    public static final String KEY_ERROR_CODE = "errorCode";
    // 错误描述
    public static final String KEY_ERROR_DESC = "errorDesc";
    // jar包的版本号
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    // 包名
    public static final String KEY_PACKAGE_NAME = "packageName";
    // 包名
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    // host包名
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    // 状态码
    public static final int STATUS_IDLE = 0;
    /**
     * Together with STATUS_IDLE, the status codes run from 0 to 4 with no repeats.
     */
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 2;
    public static final int STATUS_PENDING = 3;
    public static final int STATUS_UNKNOWN = 4;
    public static final String KEY_VENDOR_PAY_STATUS_BANK_APP = "vendorPayStatusForBankApp";
    public static final int ERROR_CODE_4001 = 4001;
    /**
     * The error codes run from -2 to -8, so they do not clash with RESULT_OK (0) or RESULT_UNKNOWN
     * (-1).
     */
    public static final int ERROR_CANCELLED = -2;
    public static final int ERROR_UNSUPPORTED = -3;
    public static final int ERROR_PARSE = -4;
    public static final int ERROR_TIMEOUT = -5;
    public static final int ERROR_PERMISSION_DENIED = -6;
    public static final int ERROR_NETWORK = -7;
    public static final int ERROR_INVALID_ARGUMENT = -8;
}
