/*
 * Groups shared constants: version strings in a dotted two-digit form, JSON key names, integer
 * result codes and small indexes. Declarations are not sorted by version or by kind, so look
 * values up by name. All are compile-time constants, so callers inline them and must be recompiled
 * to see a changed value.
 */
package app.protocol;

public class ProtocolConstants {
    /**
     * Version strings compare in the right order as text only while each part keeps two digits;
     * for example, "01.00.58" sorts before "01.00.70".
     */
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_17 = "01.00.17";

    /**
     * CODE_0 is the only zero code; every other code is negative except CODE_79 and CODE_4001.
     */
    public static final int CODE_NEG_6 = -6;
    public static final int CODE_0 = 0;
    public static final int CODE_NEG_11 = -11;
    /**
     * Data carries the string value, not the constant's name, so renaming a constant is harmless
     * but changing its value changes the key that is read or written.
     */
    public static final String KEY_INTERFACE_ID = "interfaceId";
    public static final String KEY_ERROR_DESC = "errorDesc";
    public static final String KEY_RESULT_CODE = "resultCode";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_RESULT = "result";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final int CODE_79 = 79;
    public static final int CODE_NEG_8 = -8;
    public static final String KEY_MAX_CARD_NUM_REACHED = "maxCardNumReached";
    public static final int CODE_4001 = 4001;
    public static final int CODE_NEG_4 = -4;
    /**
     * Deprecated keys still hold their strings, so code that uses them still compiles, but with a
     * deprecation warning.
     */
    @Deprecated
    public static final String KEY_CALLBACK = "callback";
    public static final int CODE_NEG_5 = -5;
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final int CODE_NEG_12 = -12;
    public static final int CODE_NEG_10 = -10;
    public static final int CODE_NEG_1 = -1;
    @Deprecated
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final int CODE_NEG_13 = -13;
    public static final int CODE_NEG_14 = -14;
    public static final int CODE_NEG_7 = -7;
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final int CODE_NEG_9 = -9;
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final int CODE_NEG_15 = -15;
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final int CODE_NEG_2 = -2;
    public static final String KEY_VENDOR_PAY_STATUS_FROM_VENDOR = "vendorPayStatusFromVendor";
    public static final String KEY_SE_MANUFACTURER = "seManufacturer";
    @Deprecated
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final int CODE_NEG_3 = -3;
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String KEY_NFC_ENABLE = "nfcEnable";
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    /**
     * Holds the same value as CODE_NEG_1, so a check against either constant matches the same -1
     * result.
     */
    public static final int CODE_NEG_1_ALT = -1;
    /**
     * Holds the same string as KEY_INTERFACE_ID, so both constants name one key.
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";
    public static final String KEY_IS_CREATE_SSD = "isCreateSSD";
    public static final String VERSION_01_00_78 = "01.00.78";

    /**
     * Each index equals the number in its name.
     */
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
}
