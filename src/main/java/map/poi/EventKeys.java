/*
 * Holds shared string constants used as event and scene identifiers, two language tags, a mutable
 * cache duration and a source-only marker annotation; the class has no behaviour and is read only
 * through its static fields.
 */
package map.poi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  [事件标识]
 */
public class EventKeys {
    /**
     * Not final, so any code can reassign it at runtime and every later reader sees the new value;
     * it starts at 8 * 60 = 480.
     */
    public static long CACHE_DURATION = 8 * 60;
    public static final String LANG_ZH_CN = "zh-CN";
    /**
     * PoiUtils.breakLine compares the current language against the same literal "en-US", so the
     * two must stay identical for English line breaking to be chosen.
     */
    public static final String LANG_EN_US = "en-US";
    /**
     * 拖动地图
     */
    public static final String DRAG_MAP = "drag_map";
    /**
     * 目的地点确认模式
     */
    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    /**
     * 搜索地点
     */
    public static final String SEARCH_POI = "search_poi";
    /**
     * 推荐地点
     */
    public static final String REC_POI = "rec_poi";
    /**
     * 下单后回到起点继续确认的场景
     */
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    /**
     * 搜索列表尾部
     */
    public static final String SUG_LIST_TAIL = "sug_list_tail";
    /**
     * 搜索poi
     */
    public static final String SUG_POI = "sug_poi";

    /**
     * 点击地点
     */
    public static final String CLICK_POI = "click_poi";



    /**
     * 推荐tab头部
     */
    public static final String REC_TAB_HEAD = "rec_tab_head";
    /**
     * 点击卡片列表对应地点
     */
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";
    /**
     * 点击功能位
     */
    public static final String SELECT_FUNCTION = "select_function";
    /**
     * 点击回到当前位置
     */
    public static final String BACK_TO_LOC = "back_to_loc";
    /**
     * 定位地点无效
     */
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    public static final String OPERATION_KEY = "operation_key";
    /**
     * 点切换语言
     */
    public static final String CHANGE_LANG = "change_lang";
    /**
     * 点击切换城市
     */
    public static final String CHANGE_CITY = "change_city";
    /**
     * 切换产品
     */
    public static final String CHANGE_PRODUCT = "change_product";
    /**
     * 切换子产品
     */
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    /**
     * 默认-未确定相关的值
     */
    public static final String DEFAULT_KEY = "default";
    /**
     * 未知默认值
     */
    public static final String UNKNOWN = "unknown";
    public static final String FOLLOW_LOCATION = "follow_location";



    /**
     * SOURCE retention means the compiler discards this annotation, so it is absent from class
     * files and cannot be found by reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface SourceRetained {
    }




}
