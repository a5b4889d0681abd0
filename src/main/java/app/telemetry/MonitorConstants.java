/*
 * Gathers shared string and numeric constants for telemetry code: short payload field keys, name
 * prefixes and suffixes, limit keys, charset and file names, and buffer, size and timeout values.
 * It holds no state and has no methods, so any class in the package can read these values
 * directly.
 */
package app.telemetry;

public class MonitorConstants {

    /**
     * These are short field names. msgOidKey equals oidKey ("oid") and msgSeqKey equals seqKey
     * ("seq"), so each pair resolves to one entry in a map. omgSniperName and flutterPageEventName
     * are names, not keys.
     */
    public static final String dpKey = "dp", bKey = "b", bpKey = "bp", ssKey = "ss", locKey = "loc",
    screenshotsKey = "screenshots",logcatKey = "logcat", ridKey = "rid", seqKey = "seq", oidKey = "oid", uidKey = "uid", utkKey = "utk", cityIdKey = "cityid", msvKey = "msv",
            svKey = "sv",dmKey = "dm",udidKey = "udid",adidKey = "adid",akeyKey = "akey",usidKey = "usid",ucidKey = "ucid",cpuAbiKey = "cpuabi",chKey = "ch",
            midKey = "mid",tcKey = "tc",glbKey = "glb",cccKey="ccc",isiKey="isi",uoKey="uo",coiKey="coi",leKey="le",dccKey="dcc",fileTypeKey="file_type",gpsiKey="gpsi",
    masFlutterSdkVersionKey="masFlutterSDKVersion",platformVersionKey="platformVersion",isEmbedKey="isEmbed",isReleaseKey="isRelease",typeKey="type",omgSniperName="OMGSniper",flutterPageEventName="tech_pub_flutter_page_en",msgidKey="msgid",msgOidKey="oid",msgSeqKey="seq";

    /**
     * This is a standard charset name, accepted by String.getBytes and Charset.forName.
     */
    public static final String utf8Charset="UTF-8";

    public static final String masLPrefix = "mas_l_";
    public static final String avnKey = "avn";
    public static final String omegaKey = "omega";
    public static final String aKey = "a";
    /**
     * 1048576 is 1024 × 1024.
     */
    public static final int maxSize = 1048576;
    /**
     * 8192 is 8 × 1024, the same value as readBufferSize.
     */
    public static final int bufferSize = 8192;
    public static final int readBufferSize = 8192;
    /**
     * connectTimeout and readTimeout share the value 30000.
     */
    public static final int connectTimeout = 30000;
    public static final int readTimeout = 30000;
    public static final String avKey = "av";
    public static final String alKey = "al";

    public static final String phKey = "ph";

    public static final String massdkName = "massdk";
    // upper limit keys for crash, anr, native crash, lag, cpu overload, mem overload, socket, traffic and cdn detection
    public static final String upperLimitCrashKey="upper_limit_crash",upperLimitAnrKey="upper_limit_anr",upperLimitNativeCrashKey="upper_limit_native_crash",upperLimitLagKey="upper_limit_lag",upperLimitCpuOverloadKey="upper_limit_cpu_overload",upperLimitMemOverloadKey="upper_limit_mem_overload",upperLimitSocketKey="upper_limit_socket_key",upperLimitTrafficKey="upper_limit_traffic_key",upperLimitCdnDetectOverloadKey="upper_limit_cdn_detect_overload", upperLimitCdnDetectOdayKey="upper_limit_cdn_detect_oday";
    public static final String astKey = "ast";
    public static final String oanKey = "oan";
    public static final String anKey = "an";
    public static final String ncKey = "nc";
    public static final String cKey = "c";
    public static final String ceKey = "ce", miKey = "mi";
    public static final String lKey = "l", ocKey = "oc";
    public static final String pphKey = "pph", deKey = "de";
    public static final String otKey = "ot", ifKey = "if";
    public static final String issueKey = "issue";
    public static final String dycPluginKey = "dycplugin";
    public static final String navKey = "nav", cssKey = "css", ovnKey = "ovn";
    /**
     * Each prefix ends in an underscore, so appending a suffix gives a name such as "mas_a_" + "7"
     * = "mas_a_7".
     */
    public static final String masAPrefix = "mas_a_", masNcPrefix = "mas_nc_", masCPrefix = "mas_c_", masCePrefix = "mas_ce_";
    public static final String smiKey = "smi", asiKey = "asi", cpKey = "cp", cvnKey = "cvn";
    public static final String timeZoneKey = "timeZone", ptKey = "pt", ovKey = "ov", masOomPrefix = "mas_oom_", mKey = "m";
    public static final String ntKey = "nt", niKey = "ni";
    public static final String fhKey = "fh", sstKey = "sst";
    /**
     * Unlike the earlier upper-limit keys, both of these end in "_event_key".
     */
    public static final String upperLimitThreadCountKey = "upper_limit_thread_count_event_key",upperLimitDiskDetectCountKey= "upper_limit_disk_detect_count_event_key";
    public static final String masDePrefix = "mas_de_";

    public static final String remoteConfFile = "remote.conf";

    /**
     * Each sequence key is a base key with "_seq" appended; for example, cKey "c" gives "c_seq".
     */
    public static final String cSeqKey = "c_seq";
    public static final String aSeqKey = "a_seq";
    public static final String lSeqKey = "l_seq";
    public static final String ceSeqKey = "ce_seq";

    /**
     * The leading hyphen separates the suffix when it is appended: "1.0" + "-IMPROVE" gives
     * "1.0-IMPROVE".
     */
    public  static final String improveSuffix = "-IMPROVE";
    /**
     * Most entries are network record keys. backgroundValue, foregroundValue and unknownValue are
     * field values rather than keys, and ntAppStateKey is the only one with the "nt_" prefix.
     */
    public static final String urlKey="url",upKey="up",downKey="down",timeKey="time",stateCodeKey="stateCode",methodKey="method",errorCodeKey="errorCode",httpDnsKey="httpdns",traceIdKey="traceid",reuseConKey="reuseCon",conStateKey="conState",protocolNameKey="protocolName",schemeKey="scheme",ipKey="ip",wanTypeKey="wanType",carrierKey="carrier",errTraceKey="errTrace",localErrorKey="localError",stateKey="state",ntAppStateKey="nt_appState",classKey="class",infoKey="info",backgroundValue="background",foregroundValue="forground",unknownValue="UNKNOWN",tagsKey="tags";
    /**
     * This uses the underscore style, unlike the camel-case keys on the line above.
     */
    public  static final String patchVersionKey = "patch_version";


}
