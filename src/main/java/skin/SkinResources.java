/*
 * Declares an abstract base that pairs a fixed catalogue of string keys with a lookup that turns
 * such a key into an integer resource id. Callers pass one of the constants to getResourceId,
 * which forwards it with type 0 to lookupResourceId; each concrete subclass decides how a name
 * maps to an id and what comes back for a name it does not know. A public enabled flag rides
 * alongside with a getter and setter, but the shown lookup path never reads it. Nothing here
 * synchronizes access to the flag or the lookup, so any threading rules belong to callers and
 * subclasses.
 */
package skin;

/**
 * 皮肤资源id映射
 */
public abstract class SkinResources {

	/**
	 * Each constant is only a key handed on to lookupResourceId. The lookup receives the string
	 * value, not the field name, so a subclass must recognise the value exactly as written here.
	 * Editing a value changes which key is looked up even though every call site still compiles.
	 * The V2 and V9 entries are separate keys with their own values, not aliases of their base
	 * entries.
	 */
	public static final String BTN_MAIN_ICON_V2 = "btnMainIconV2";
	/**
	 * The constants are interleaved rather than grouped by prefix, so the order carries no
	 * meaning. Adding a key anywhere in the list has no effect on the others.
	 */
	public static final String NAV_AVOID_JAM_TEXT_COLOR_SELECTED = "nav_avoid_jam_text_color_selected";
	public static final String BTN_SIDE_ICON = "btnSideIcon";
	public static final String NAV_AVOID_JAM_NOTICE_LAYOUT_BG = "nav_avoid_jam_notice_layout_bg";
	public static final String BTN_SIDE_ICON_V2 = "btnSideIconV2";
	public static final String NAV_AVOID_JAM_CONTAINER_BG = "nav_avoid_jam_container_bg";
	public static final String BTN_LOAD_ICON = "btnLoadIcon";
	public static final String NAV_AVOID_JAM_NOTICE_IMG = "nav_avoid_jam_notice_img";
	public static final String BTN_LOAD_ICON_V2 = "btnLoadIconV2";
	public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED = "nav_avoid_jam_text_color_unselected";
	public static final String BTN_LOAD_ICON_IMG = "btnLoadIconImg";
	public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED_V9 = "nav_avoid_jam_text_color_unselected_v9";
	public static final String BTN_ZOOM_ALL_ICON = "btnZoomAllIcon";
	public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED = "nav_avoid_jam_head_background_selected";
	public static final String BTN_ZOOM_ALL_ICON_V2 = "btnZoomAllIconV2";
	public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED_V9 = "nav_avoid_jam_head_background_selected_v9";
	public static final String BTN_ZOOM_BACK_ICON = "btnZoomBackIcon";
	public static final String NAV_AVOID_JAM_NOTICE_TEXT_COLOR = "nav_avoid_jam_notice_text_color";
	public static final String BTN_ZOOM_BACK_ICON_V2 = "btnZoomBackIconV2";
	/**
	 * Keys in the same prefix group do not share one naming style. Here the value is camelCase
	 * while the neighbouring nav_avoid_jam entries are snake_case, so a value cannot be derived
	 * mechanically from its field name.
	 */
	public static final String NAV_AVOID_JAM_SURE_TEXT_ICON = "navAvoidJamSureTextIcon";
	public static final String BTN_NAV_QUIT_ICON = "btnNavQuitIcon";
	public static final String NAV_AVOID_JAM_CANCEL_TEXT_ICON = "navAvoidJamCancelTextIcon";
	public static final String BTN_NAV_QUIT_ZOOM_ALL_ICON = "btnNavQuitZoomAllIcon";
	public static final String NAV_AVOID_JAM_TEXT_COLOR = "navAvoidJamTextColor";
	public static final String BTN_NAV_CONTINUE_BG = "btnNavContinueBg";
	public static final String NAV_AVOID_JAM_CANCEL_TEXT_COLOR = "navAvoidJamCancelTextColor";
	public static final String STATUS_BAR_BG_ICON = "statusBarBgIcon";
	public static final String STATUS_BAR_VOICE_ICON = "statusBarVoiceIcon";
	public static final String STATUS_BAR_BATTERY_CHARGE_BG_ICON = "statusBarBatteryChargeBgIcon";
	public static final String STATUS_BAR_BATTERY_BG_ICON = "statusBarBatteryBgIcon";
	public static final String STATUS_BAR_BATTERY_CHARGE_ICON = "statusBarBatteryChargeIcon";
	public static final String STATUS_BAR_GPS_STRONG_ICON = "statusBarGpsStrongIcon";
	public static final String STATUS_BAR_GPS_WEAK_ICON = "statusBarGpsWeakIcon";
	public static final String STATUS_BAR_BATTERY_ICON = "statusBarBatteryIcon";
	public static final String STATUS_BAR_TEXT_COLOR = "statusBarTextColor";
	public static final String STATUS_BAR_GPS_WEAK_TEXT_COLOR = "statusBarGpsWeakTextColor";
	public static final String ETA_EDA_TEXT_COLOR = "etaEdaTextColor";
	public static final String ETA_EDA_NUMBER_TEXT_COLOR = "etaEdaNumberTextColor";
	public static final String NAV_NORMAL_INFO_TEXT_COLOR = "navNormalInfoTextColor";
	/**
	 * For this group the value is the field name itself in upper case. A subclass matching on
	 * "newSpeedBlueTextColor" would be looking for a different key than the one callers send.
	 */
	public static final String NEW_SPEED_BLUE_TEXT_COLOR = "NEW_SPEED_BLUE_TEXT_COLOR";
	public static final String NAV_NORMAL_ENTRANCE_TEXT_COLOR = "navNormalEntranceTextColor";
	public static final String NEW_SPEED_BLUE_IMAGE_DRAWABLE = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";
	public static final String NAV_CARD_BG_ICON = "navCardBgIcon";
	public static final String NEW_AVERAGE_SPEED_BG_RED = "NEW_AVERAGE_SPEED_BG_RED";
	public static final String NAV_BIG_CARD_BG_ICON = "navBigCardBgIcon";
	public static final String NEW_AVERAGE_SPEED_BG_BLUE = "NEW_AVERAGE_SPEED_BG_BLUE";
	public static final String NAV_BIG_CARD_BG_COLOR = "navBigCardBgColor";
	public static final String BTN_WIDGET_BG = "btnWidgetBg";
	public static final String NAV_ILLEGAL_PARKING_TEXT_SUB_COLOR = "nav_illegal_parking_text_sub_color";
	public static final String SPEED_BLUE_IMAGE_ICON = "speedBlueImageIcon";
	public static final String DYNAMIC_ETA_TEXT_COLOR = "dynamicEtaTextColor";
	public static final String DYNAMIC_SURE_TEXT_COLOR = "dynamicSureTextColor";
	public static final String NAV_FAST_ROAD_CANCEL_TEXT_BG = "NAV_FAST_ROAD_CANCEL_TEXT_BG";
	public static final String NAV_FAST_ROAD_HIGH_WAY_COST = "NAV_FAST_ROAD_HIGH_WAY_COST";
	public static final String NAV_FAST_ROAD_CANCEL_TEXT_COLOR = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
	public static final String NAV_FAST_ROAD_DESC_COLOR = "NAV_FAST_ROAD_DESC_COLOR";
	public static final String NAV_FAST_ROAD_TITLE_COLOR = "NAV_FAST_ROAD_TITLE_COLOR";
	public static final String SPEED_BLUE_TEXT_COLOR = "speedBlueTextColor";
	public static final String SPEED_RED_IMAGE_ICON = "speedRedImageIcon";
	public static final String DYNAMIC_FASTER_IMAGE_ICON = "dynamicFasterImageIcon";
	public static final String NAV_YAW_REASON_CLOSE_DRAWABLE = "NAV_YAW_REASON_CLOSE_DRAWABLE";
	public static final String NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
	public static final String DYNAMIC_VIEW_BG = "dynamicViewBg";
	public static final String NAV_YAW_REASON_TIMER_COLOR = "NAV_YAW_REASON_TIMER_COLOR";
	public static final String DYNAMIC_JAM_TEXT_COLOR = "dynamicJamTextColor";
	public static final String SPEED_RED_SUB_TEXT_COLOR = "speedRedSubTextColor";
	public static final String SPEED_RED_TEXT_COLOR = "speedRedTextColor";
	public static final String DYNAMIC_CANCEL_TEXT_ICON = "dynamicCancelTextIcon";
	public static final String DYNAMIC_SURE_TEXT_ICON = "dynamicSureTextIcon";
	public static final String NAV_BOTTOM_WINDOW_BG = "NAV_BOTTOM_WINDOW_BG";
	public static final String NAV_YAW_REASON_CANCEL_BTN_BG = "NAV_YAW_REASON_CANCEL_BTN_BG";
	public static final String DYNAMIC_SURE_TEXT_ICON_V9 = "dynamicSureTextIconV9";
	public static final String DYNAMIC_CANCEL_TEXT_ICON_V9 = "dynamicCancelTextIconV9";
	public static final String DYNAMIC_IMAGE_ICON = "dynamicImageIcon";
	public static final String NAV_YAW_REASON_CANCEL_LAYOUT_BG = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
	public static final String DYNAMIC_CLOSE_IMAGE_ICON = "dynamicCloseImageIcon";
	public static final String NAV_SPEED_TEXT_LAYOUT_BG_VIEW = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";
	public static final String NAV_YAW_REASON_BTN_TEXT_COLOR = "NAV_YAW_REASON_BTN_TEXT_COLOR";
	public static final String DYNAMIC_CANCEL_TEXT_COLOR = "dynamicCancelTextColor";
	/**
	 * The value is lower-case snake_case, while the similarly named NEW_AVERAGE_SPEED_BG_BLUE uses
	 * an upper-case value. These are two distinct keys and are not interchangeable.
	 */
	public static final String AVERAGE_SPEED_BG_BLUE = "average_speed_bg_blue";
	public static final String SPEED_BLUE_SUB_TEXT_COLOR = "speedBlueSubTextColor";
	public static final String NAV_YAW_REASON_SURE_BTN_BG = "NAV_YAW_REASON_SURE_BTN_BG";
	public static final String SPEED_MASKVIEW_COLOR = "speedMaskviewColor";
	public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
	/**
	 * The V9 variants are independent keys next to their unsuffixed forms. Which form a caller
	 * requests is decided outside this class, since getResourceId adds no suffix of its own.
	 */
	public static final String NAV_YAW_REASON_SURE_BTN_BG_V9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";
	public static final String NAV_YAW_REASON_CANCEL_BTN_BG_V9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
	public static final String NAV_YAW_REASON_CLOSE_DRAWABLE_V9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
	public static final String AVERAGE_SPEED_BG_RED = "average_speed_bg_red";
	public static final String NAV_FAST_ROAD_CONFIRM_TEXT_BG = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
	public static final String NAV_FAST_ROAD_CONFIRM_TEXT_COLOR = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
	public static final String NEW_SPEED_RED_TEXT_COLOR = "NEW_SPEED_RED_TEXT_COLOR";
	public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";
	public static final String NEW_SPEED_RED_IMAGE_DRAWABLE = "NEW_SPEED_RED_IMAGE_DRAWABLE";
	public static final String NAV_YAW_REASON_COUNDOWN_TEXT_BG = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
	public static final String NAV_YAW_REASON_COUNDOWN_TEXT_COLOR = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
	public static final String DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
	public static final String NAV_YAW_REASON_TITLE_COLOR = "NAV_YAW_REASON_TITLE_COLOR";
	public static final String NAV_YAW_REASON_SURE_LAYOUT_BG = "NAV_YAW_REASON_SURE_LAYOUT_BG";
	public static final String BTN_CENTER_FAST_WIDGET_BG = "btnCenterFastWidgetBg";
	public static final String NAV_ILLEGAL_PARKING_DIVIDE_COLOR = "nav_illegal_parking_divide_color";
	public static final String BTN_BG = "btnBg";
	/**
	 * The value spells its middle word differently from the field name. Lookups see the value as
	 * written, so subclass tables must use that spelling, and the same holds for the three
	 * ROAD_CONDITIONS entries that follow.
	 */
	public static final String ROAD_CONDITIONS_PASSED = "road_contitions_passed";
	public static final String BTN_BG_V2 = "btnBgV2";
	public static final String ROAD_CONDITIONS_COLOR_EDGE = "road_contitions_color_edge";
	public static final String BTN_REPORT_ICON = "btnReportIcon";
	public static final String ROAD_CONDITIONS_COLOR_SHADOW = "road_contitions_color_shadow";
	public static final String BTN_REPORT_ICON_V2 = "btnReportIconV2";
	public static final String ROAD_CONDITIONS_DRAWABLE_EDGE_BG = "road_contitions_drawable_edge_bg";
	/**
	 * The value mixes a camelCase prefix with a snake_case suffix. The _MASK and _V2 entries below
	 * extend the same string, so each is a separate key even though they share this prefix.
	 */
	public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE = "btnReportIcon_traffic_cause";
	public static final String STATUS_BAR_BG_COLOR_V2 = "STATUS_BAR_BG_COLOR_V2";
	public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_V2 = "btnReportIcon_traffic_cause_v2";
	/**
	 * The value begins with FULL_, while the nearby FUL_NAV_* keys begin with FUL_. Both prefixes
	 * are kept exactly as they stand.
	 */
	public static final String FULL_NAV_CARD_BG_V2 = "FULL_NAV_CARD_BG_V2";
	public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK = "btnReportIcon_traffic_cause_mask";
	public static final String FUL_NAV_BIG_BG_UP_IMG = "FUL_NAV_BIG_BG_UP_IMG";
	public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK_V2 = "btnReportIcon_traffic_cause_mask_v2";
	public static final String FUL_NAV_BIG_BG_LEFT_IMG = "FUL_NAV_BIG_BG_LEFT_IMG";
	public static final String BTN_DIVOICE_ICON = "btnDivoiceIcon";
	public static final String FUL_NAV_BIG_BG_RIGHT_IMG = "FUL_NAV_BIG_BG_RIGHT_IMG";
	public static final String BTN_DIVOICE_ICON_NO_MIC_P = "btnDivoiceIconNoMicP";
	public static final String FUL_NAV_ILLEGAL_PARKING_LEFT_IMG = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
	public static final String BTN_PLAY_ICON = "btnPlayIcon";
	public static final String FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";
	public static final String BTN_QUICK_SETTING_ICON = "btnQuickSettingIcon";
	public static final String FUL_NAV_MULTI_ROUTE_NOTICE_VIEW_BG = "ful_nav_multi_route_notice_view_bg";
	public static final String BTN_QUICK_SETTING_ICON_V2 = "btnQuickSettingIconV2";
	public static final String FUL_NAV_MULTI_ROUTE_CONTENT_VIEW_BG = "ful_nav_multi_route_content_view_bg";
	public static final String BTN_MODE_NORMAL_ICON = "btnModeNormalIcon";
	public static final String FUL_NAV_MULTI_ROUTE_NOTICE_IMG = "ful_nav_multi_route_notice_img";
	public static final String BTN_MODE_FAST_ICON = "btnModeFastIcon";
	public static final String FUL_NAV_MULTI_ROUTE_NOTICE_TXT_COLOR = "ful_nav_multi_route_notice_txt_color";
	public static final String BTN_BRIDGE_UP_ICON = "btnBridgeUpIcon";
	public static final String FUL_NAV_MULTI_ROUTE_TAG_DRAWABLE = "ful_nav_multi_route_tag_drawable";
	public static final String BTN_BRIDGE_UP_ICON_V2 = "btnBridgeUpIconV2";
	public static final String FUL_NAV_MULTI_ROUTE_TEXT = "ful_nav_multi_route_text";
	public static final String BTN_BRIDGE_DOWN_ICON = "btnBridgeDownIcon";
	public static final String FUL_NAV_MULTI_ROUTE_TEXT_SELECTED = "ful_nav_multi_route_text_selected";
	public static final String BTN_BRIDGE_DOWN_ICON_V2 = "btnBridgeDownIconV2";
	public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR = "ful_nav_multi_route_traffic_light_color";
	public static final String BTN_MAIN_ICON = "btnMainIcon";
	/**
	 * The last key in the catalogue. New keys can go anywhere in the list, because nothing
	 * enumerates the fields or depends on their order.
	 */
	public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR_SELECTED = "ful_nav_multi_route_traffic_light_color_selected";

	//是否启用皮肤设置
	public boolean enabled;

	/**
	 * Does no setup of its own. Because enabled is a Java boolean field, it starts false until
	 * setEnabled is called or the public field is assigned directly.
	 */
	public SkinResources() {

	}

	/**
	 * Subclass contract: map a key string plus an int type to a resource id. getResourceId always
	 * passes type 0, so other type values are reached only by calling this method directly. The id
	 * returned for an unknown or null name is entirely up to the implementation.
	 */
	public abstract int lookupResourceId(String str,int type);

	/***
	 * 获取资源id
	 * 
	 * @param resName 资源名
	 * @return 资源id
	 */
	public int getResourceId(String resName) {
		// Pins type to 0 and passes resName through unchanged. It checks neither enabled nor null,
		// so a null name reaches the subclass as is. For example, getResourceId(BTN_BG) becomes
		// lookupResourceId("btnBg", 0).
		return lookupResourceId(resName, 0);
	}

	public boolean getEnabled() {
		// Returns the raw field. Because the field is public, this value can differ from the last
		// value passed to setEnabled if other code assigned the field directly.
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		// Only stores the flag. It triggers no new lookup or notification, and getResourceId
		// ignores the flag, so ids resolved earlier stay as they were.
		this.enabled = enabled;
	}

}
