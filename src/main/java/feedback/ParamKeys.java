/*
 * Names the string keys used for feedback parameters, alongside a few plain values: an SDK name,
 * the UTF-8 charset name and a file-provider authority suffix.
 */
package feedback;

public class ParamKeys {
    public static final String businessIdKey = "businessId";
    public static final String msgIdKey = "msgid";

    /**
     * Unlike most of its neighbours, the name does not end in Key; it holds a name value rather
     * than a parameter key.
     */
    public static final String omegaSdkName = "omegasdk";
    public static final String appNameKey = "an";
    public static final String ptKey = "pt";
    public static final String osVersionNameKey = "ovn";
    public static final String networkTypeKey = "nt";
    /**
     * A charset name for encoding, not a parameter key, though it sits among them.
     */
    public static final String utf8Charset = "UTF-8";
    public static final String huiduidKey = "huiduid";
    public static final String userIdKey = "uid";
    public static final String appVersionNameKey = "avn";
    public static final String seqKey = "seq";
    public static final String requestIdKey = "rid";
    public static final String naviVersionKey = "nav";
    public static final String avKey = "av";
    public static final String ovKey = "ov";
    public static final String bKey = "b";
    public static final String mKey = "m";
    public static final String smiKey = "smi";
    public static final String miKey = "mi";
    public static final String langKey = "lang";
    public static final String otKey = "ot";
    public static final String pccKey = "pcc";
    public static final String siKey = "si";
    public static final String ssKey = "ss";
    public static final String cityIdKey = "cityId";
    public static final String imsiKey = "imsi";
    public static final String oidKey = "oid";
    public static final String cccKey = "ccc";
    public static final String carrierKey = "carrier";

    public static final String logcatKey = "logcat";
    public static final String screenshotsKey = "screenshots";
    public static final String customInfoKey = "custom_info";
    public static final String isDebugKey = "isDebug";
    public static final String fSeqKey = "f_seq";
    /**
     * Begins with a dot, so it forms a full authority only when appended after a prefix.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";
    /**
     * Has the same value as oidKey, so both name one entry; a map filled under both keeps only the
     * last value put.
     */
    public static final String orderId2Key = "oid";
}
