/*
 * Gathers MIME type strings as public constants, each a full "type/subtype" value, plus five
 * prefix constants that hold only a top-level type and its slash. Callers compare these against
 * content types or pick one to send, and the class holds no state and no methods.
 */
package rendaro;

/**
 * Every member is a static final String set to a literal, so javac copies the value into each
 * class that uses it. Changing a value here only takes effect in callers after they are recompiled
 * too.
 */
public final class MimeTypes {

    /**
     * Subtypes starting with "x-" follow the MIME convention for unregistered, non-standard types,
     * so servers and clients may also send other names for the same format.
     */
    public static final String WAIS_SOURCE = "application/x-wais-source";
    public static final String ASF_VIDEO = "video/x-ms-asf";
    public static final String X509_CA_CERT = "application/x-x509-ca-cert";
    public static final String AVI_VIDEO = "video/avi";
    public static final String PKI_POPKEY = "application/ynd.ms-pkipko";
    public static final String SGI_MOVIE = "video/x-sgi-movie";
    public static final String ZIP = "application/zip";
    public static final String XML = "application/xml";
    /**
     * The trailing slash means startsWith(AUDIO_PREFIX) matches the top-level type only. For
     * example, "audio/mpeg" matches and "audiox/mpeg" does not.
     */
    public static final String AUDIO_PREFIX = "audio/";
    public static final String BASIC_AUDIO = "audio/basic";
    public static final String MID_AUDIO = "audio/mid";
    public static final String MPEG_AUDIO = "audio/mpeg";
    public static final String AIFF_AUDIO = "audio/x-aiff";
    public static final String MPEG_URL_AUDIO = "audio/x-mpegurl";
    public static final String REAL_AUDIO = "audio/x-pn-realaudio";
    public static final String WAV_AUDIO = "audio/x-wav";
    /**
     * Matches every image constant here, including SVG_IMAGE, even though SVG is XML text rather
     * than raster data.
     */
    public static final String IMAGE_PREFIX = "image/";
    public static final String BMP_IMAGE = "image/bmp";
    public static final String COD_IMAGE = "image/cod";
    public static final String GIF_IMAGE = "image/gif";
    public static final String IEF_IMAGE = "image/ief";
    public static final String JPEG_IMAGE = "image/jpeg";
    public static final String PIPEG_IMAGE = "image/pipeg";
    /**
     * The "+xml" suffix marks an XML-based format, but this value starts with "image/" and not
     * "text/", so a TEXT_PREFIX check does not match it.
     */
    public static final String SVG_IMAGE = "image/svg+xml";
    public static final String TIFF_IMAGE = "image/tiff";
    public static final String CMU_RASTER_IMAGE = "image/x-cmu-raster";
    public static final String CMX_IMAGE = "image/x-cmx";
    public static final String ICON_IMAGE = "image/x-icon";
    public static final String PNM_IMAGE = "image/x-portable-anymap";
    public static final String MS_PUBLISHER = "application/x-mspublisher";
    public static final String PBM_IMAGE = "image/x-portable-bitmap";
    public static final String MS_SCHEDULE = "application/x-msschedule";
    public static final String PGM_IMAGE = "image/x-portable-graymap";
    public static final String MS_TERMINAL = "application/x-msterminal";
    public static final String PPM_IMAGE = "image/x-portable-pixmap";
    public static final String MS_WRITE = "application/x-mswrite";
    public static final String RGB_IMAGE = "image/x-rgb";
    public static final String NETCDF = "application/x-netcdf";
    public static final String XBITMAP_IMAGE = "image/x-xbitmap";
    public static final String MS_ACCESS = "application/x-msaccess";
    public static final String MAC_BINHEX = "application/mac-binhex40";
    /**
     * A startsWith test on this prefix matches XML, JAVASCRIPT, ZIP and every other "application/"
     * value here. It is too broad to tell text-like formats from binary ones.
     */
    public static final String APPLICATION_PREFIX = "application/";
    public static final String PDF = "application/pdf";
    public static final String PKI_SEC_CAT = "application/vnd.ms-pkiseccat";
    public static final String MS_OUTLOOK = "application/vnd.ms-outlook";
    public static final String PKI_CERT_STORE = "application/vnd.ms-pkicertstore";
    public static final String MS_EXCEL = "application/vnd.ms-excel";
    public static final String SET_REGISTRATION = "application/set-registration-initiation";
    public static final String JAVASCRIPT = "application/x-javascript";
    public static final String IPHONE = "application/x-iphone";
    /**
     * This is the standard MIME type for arbitrary binary data with no more specific type.
     */
    public static final String OCTET_STREAM = "application/octet-stream";
    public static final String WIN_HELP = "application/winhlp";
    public static final String SET_PAYMENT = "application/set-payment-initiation";
    public static final String HTA = "application/hta";
    public static final String MS_WORKS = "application/vnd.ms-works";
    public static final String INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
    public static final String INTERNET_SIGNUP = "application/x-internet-signup";
    public static final String HDF = "application/x-hdf";
    public static final String PICS_RULES = "application/pics-rules";
    public static final String OLESCRIPT = "application/olescript";
    public static final String RTF = "application/rtf";
    public static final String C_SHELL = "application/x-csh";
    public static final String PKCS10 = "application/pkcs10";
    public static final String PKIX_CRL = "application/pkix-crl";
    public static final String MS_WORD = "application/msword";
    public static final String COMPRESSED = "application/x-compressed";
    public static final String ODA = "application/oda";
    public static final String MS_DOWNLOAD = "application/x-msdownload";
    public static final String CDF = "application/x-cdf";
    public static final String POSTSCRIPT = "application/postscript";
    public static final String MS_CLIP = "application/x-msclip";
    public static final String LATEX = "application/x-latex";
    public static final String CPIO = "application/x-cpio";
    public static final String MS_MEDIA_VIEW = "application/x-msmediaview";
    public static final String FRACTALS = "application/fractals";
    public static final String DIRECTOR = "application/x-director";
    public static final String DVI = "application/x-dvi";
    public static final String BCPIO = "application/x-bcpio";
    public static final String MS_CARD_FILE = "application/x-mscardfile";
    public static final String MS_POWERPOINT = "application/vnd.ms-powerpoint";
    public static final String PKI_STL = "application/vnd.ms-pkistl";
    public static final String MS_METAFILE = "application/x-msmetafile";
    public static final String FUTURE_SPLASH = "application/futuresplash";
    public static final String MS_MONEY = "application/x-msmoney";
    public static final String GTAR = "application/x-gtar";
    public static final String GZIP = "application/x-gzip";
    public static final String ENVOY = "application/envoy";
    public static final String MS_PROJECT = "application/vnd.ms-project";
    public static final String COMPRESS = "application/x-compress";
    public static final String PERFMON = "application/x-perfmon";
    public static final String XPIXMAP_IMAGE = "image/x-xpixmap";
    public static final String PKCS12 = "application/x-pkcs12";
    public static final String XWINDOWDUMP_IMAGE = "image/x-xwindowdump";
    public static final String PKCS7_CERTIFICATES = "application/x-pkcs7-certificates";
    /**
     * Only values whose top-level type is "text" match. Text-like values filed under
     * "application/", such as XML and JAVASCRIPT, do not.
     */
    public static final String TEXT_PREFIX = "text/";
    public static final String PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
    public static final String CSS_TEXT = "text/css";
    public static final String PKCS7_MIME = "application/x-pkcs7-mime";
    public static final String CSV_TEXT = "text/csv";
    public static final String PKCS7_SIGNATURE = "application/x-pkcs7-signature";
    public static final String H323_TEXT = "text/h323";
    public static final String SH = "application/x-sh";
    /**
     * The values are all lowercase and carry no parameters. A header such as "text/html;
     * charset=utf-8" fails an equals check against this constant but passes startsWith. MIME types
     * compare case-insensitively, so equalsIgnoreCase is needed for input in other cases.
     */
    public static final String HTML_TEXT = "text/html";
    public static final String SHAR = "application/x-shar";
    public static final String IULS_TEXT = "text/iuls";
    public static final String SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    public static final String PLAIN_TEXT = "text/plain";
    public static final String STUFFIT = "application/x-stuffit";
    public static final String RICHTEXT = "text/richtext";
    public static final String SV4CPIO = "application/x-sv4cpio";
    public static final String SCRIPTLET_TEXT = "text/scriptlet";
    public static final String SV4CRC = "application/x-sv4crc";
    public static final String TSV_TEXT = "text/tab-separated-values";
    public static final String TAR = "application/x-tar";
    public static final String WEBVIEW_HTML_TEXT = "text/webviewhtml";
    public static final String TCL = "application/x-tcl";
    public static final String COMPONENT_TEXT = "text/x-component";
    public static final String TEX = "application/x-tex";
    public static final String SETEXT_TEXT = "text/x-setext";
    public static final String TEXINFO = "application/x-texinfo";
    public static final String VCARD_TEXT = "text/x-vcard";
    public static final String TROFF = "application/x-troff";
    /**
     * XML appears twice, as XML under "application/" and as XML_TEXT under "text/". A check
     * against one constant misses content labelled with the other.
     */
    public static final String XML_TEXT = "text/xml";
    public static final String TROFF_MAN = "application/x-troff-man";
    /**
     * Matches MPEG_VIDEO, QUICKTIME_VIDEO and every other "video/" value. The declaration order
     * carries no meaning, because video, text and application entries are interleaved throughout.
     */
    public static final String VIDEO_PREFIX = "video/";
    public static final String TROFF_ME = "application/x-troff-me";
    public static final String MPEG_VIDEO = "video/mpeg";
    public static final String TROFF_MS = "application/x-troff-ms";
    public static final String QUICKTIME_VIDEO = "video/quicktime";
    public static final String USTAR = "application/x-ustar";
    public static final String LA_ASF_VIDEO = "video/x-la-asf";

}
