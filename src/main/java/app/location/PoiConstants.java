package app.location;

/**
 * POI 相关常量定义
 */
public class PoiConstants {

    // ========== URL 定义 ==========
    
    /** POI 服务地址 */
    public static final String POI_URL_PRIMARY = "https://poi.map.example/mapapi/locationandpoiinfo";
    
    /** POI 服务地址 */
    public static final String POI_URL_SECONDARY = "https://poi.map.example/mapapi/locationandpoiinfo";
    
    /** POI 服务地址 */
    public static final String POI_URL_TERTIARY = "https://poi.map.example/mapapi/locationandpoiinfo";

    // ========== 请求参数定义 ==========
    
    /** 请求超时时间（毫秒） */
    public static final long REQUEST_TIMEOUT_MS = 30_000L;
    
    /** POI 搜索数量限制 */
    public static final int POI_SEARCH_LIMIT = 30;
    
    /** 字符编码 */
    public static final String CHARSET_NAME = "UTF-8";
}
