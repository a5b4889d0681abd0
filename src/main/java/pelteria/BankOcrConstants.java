/*
 * Shared integer flag values (zero and powers of two up to sixteen) and one logger tagged for bank
 * card OCR, all static.
 */
package pelteria;

import logging.Logger;

public class BankOcrConstants {

    public static final int FLAG_SIXTEEN = 16;

    public static final int FLAG_FOUR = 4;

    public static final int FLAG_EIGHT = 8;

    public static final int FLAG_ONE = 1;

    public static final int FLAG_TWO = 2;

    public static final int FLAG_NONE = 0;

    public static final Logger LOG = com.didi.sdk.logging.LoggerFactory.getLogger("BankOcr");
}
