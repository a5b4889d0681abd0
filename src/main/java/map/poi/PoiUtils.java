/*
 * Static helpers for POI screens: matching RpcPoi objects and bubbles by position (approximately
 * through GeoUtils in findPoiAtLocation, exactly in isSameLocation and the methods built on it),
 * converting and reading coordinates, sizing padding, snapshotting views, and wrapping a display
 * name to at most two lines. breakLine picks the English or Chinese wrapper from LanguageHolder's
 * current language and reports the resulting line count through a one-element int array.
 * isDistanceWithin relies on getLevelPadding, which reads LevelConfig. The only shared state is
 * the static debugEnabled flag.
 */
package map.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.peltelin.driver.util.AppUtils;
import com.didi.sdk.tools.utils.TextUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import p30.AppInfoUtil;

import log.Logger;

/**
 * Poi相关工具类
 */
public class PoiUtils {

    /**
     * Static and shared by every caller; logDebug returns at once while it is false, which is its
     * default.
     */
    public static boolean debugEnabled;

    /**
     * 在给定位置寻找对应的poi.
     *
     * @param list      需要查找的poi列表
     * @param targetPos 要匹配的位置
     * @return 匹配成功的poi
     */
    public static RpcPoi findPoiAtLocation(List<RpcPoi> list, LatLng targetPos) {
        // Returns the first POI in list order whose coordinates lie within GeoUtils' tolerance of
        // targetPos; a null or empty list or a null target gives null.
        if (targetPos == null || list == null || list.isEmpty()) {
            return null;
        }
        for (RpcPoi poi : list) {
            if (GeoUtils.isSameLatLngApprox(new LatLng(poi.base_info.lat, poi.base_info.lng), targetPos)) {
                return poi;
            }
        }
        return null;
    }


    public static LatLng toLatLng(geo.LocationPoint geoPoint) {
        if (geoPoint == null) {
            return null;
        }
        // Altitude is carried over along with latitude and longitude.
        return new LatLng(geoPoint.latitude, geoPoint.longitude, geoPoint.altitude);
    }

    public static String toWifiJson(LocDataDef.LocWifiInfo wifiInfo) {
        // The Wi-Fi mac is stored under the key "bssid"; if a put throws JSONException the
        // remaining keys are skipped and the partly filled object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bssid", wifiInfo.mac);
            jsonObject.put("ssid", wifiInfo.ssid);
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException ignored) {
        }
        return jsonObject.toString();
    }

    public static boolean isSameDisplayName(RpcPoi poi1, RpcPoi poi2) {
        if (poi1 == null || poi1.base_info == null || poi2 == null || poi2.base_info == null) {
            return false;
        }
        // Both names must be non-empty, so two POIs with empty names never count as the same; the
        // comparison is case-sensitive.
        return !TextUtils.isEmpty(poi1.base_info.displayname)
                && !TextUtils.isEmpty(poi2.base_info.displayname)
                && poi1.base_info.displayname.equals(poi2.base_info.displayname);
    }


    /**
     * 检查指定距离是否在特定地图层级的范围内。
     *
     * @param distance 要检查的距离。
     * @param level    地图层级。
     * @param context  当前上下文。
     * @return 如果距离在指定层级的范围内，则返回true；否则返回false。
     */
    public static boolean isDistanceWithin(double distance, int level, Context context) {
        if (context == null) {
            return false;
        }
        // 距离无效
        if (distance < 0) {
            return false;
        }
        // The distance is divided by the screen width from AppUtils and compared with the level's
        // LevelConfig value. Example: 100000 / 1080 ≈ 92.6, which passes at level 3 (100) but not
        // at level 6 (75); an unlisted level gives 0, so only a distance of 0 passes.
        double kb = AppUtils.getScreenWidth(context);
        float levelPadding = getLevelPadding(level);
        return distance / kb <= levelPadding;
    }

    /**
     * 比较两个RpcPoi对象是否代表同一位置。
     *
     * @param poi1 第一个RpcPoi对象。
     * @param poi2 第二个RpcPoi对象。
     * @return 如果两个对象代表同一位置，则返回true；否则返回false。
     */
    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        boolean result = false;
        if (poi1 != null && poi2 != null) {
            // Exact double equality on the base_info coordinates with no tolerance, so two nearby
            // but not identical points count as different.
            result = poi1.base_info.lat == poi2.base_info.lat &&
                    poi1.base_info.lng == poi2.base_info.lng;
        }
        return result;
    }

    /**
     * 判断气泡列表中是否存在与目标poi位置相同的气泡。
     *
     * @param matchedPair 气泡列表
     * @param targetPoi   目标poi，用于与列表中的poi进行位置匹配。
     * @return 存在则返回true，否则返回false
     */
    public static boolean hasMatchingBubble(List<bubble.PoiBubble> matchedPair, RpcPoi targetPoi) {
        if (!app.common.CollectionUtils.isEmpty(matchedPair) && targetPoi != null) {
            // 遍历气泡列表
            for (bubble.PoiBubble pair : matchedPair) {
                // Null bubbles are skipped; the first bubble at exactly the target's position ends
                // the search.
                if (pair != null && isSameLocation(pair.getPoi(), targetPoi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查给定的POI列表中是否包含与目标POI位置和显示名称都相同的POI。
     *
     * @param pois      POI列表，用于进行匹配检查。
     * @param targetPoi 目标POI，用于与列表中的POI进行匹配。
     * @return 如果列表中存在与目标POI位置和显示名称都相同的POI，则返回true；否则返回false。
     */
    public static boolean containsSamePoi(List<RpcPoi> pois, RpcPoi targetPoi) {
        // 检查输入参数是否有效
        if (app.common.CollectionUtils.isEmpty(pois) || targetPoi == null) {
            return false;
        }
        // 遍历POI列表，检查是否存在与目标POI位置和显示名称都相同的POI
        for (RpcPoi rpcPoi : pois) {
            // Both an exact position and an identical non-empty display name are needed;
            // containsSameLocation below drops the name check.
            if (isSameLocation(rpcPoi, targetPoi) && isSameDisplayName(rpcPoi, targetPoi)) {
                return true;
            }
        }
        // 如果没有找到相同的POI，则返回false
        return false;
    }

    public static String emptyString() {
        return "";
    }

    /**
     * 检查是否存在与目标POI位置相同的条目
     *
     * @param pois      POI列表
     * @param targetPoi 目标POI
     * @return 如果存在具有与目标POI相同位置的条目，则返回true；否则返回false
     */
    public static boolean containsSameLocation(List<RpcPoi> pois, RpcPoi targetPoi) {
        // 检查输入参数是否有效
        if (app.common.CollectionUtils.isEmpty(pois) || targetPoi == null) {
            return false;
        }
        // 遍历列表，检查是否存在相同位置的POI
        for (RpcPoi rpcPoi : pois) {
            if (isSameLocation(rpcPoi, targetPoi)) {
                return true;
            }
        }
        // 如果遍历完列表都没有找到相同位置的POI，则返回false
        return false;
    }

    /**
     * 从视图测量到的宽度和高度截取视图的bitmap
     *
     * @param view 需要截取bitmap的视图
     * @return 视图的bitmap
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        // Replacing the layout params with WRAP_CONTENT and measuring with UNSPECIFIED lets the
        // view take its own desired size, and layout must run before buildDrawingCache so the
        // cache has that size; any layout params the view already had are overwritten.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 按当前语言将文本折行，最多两行
     *
     * @param content   要折行的文本内容
     * @param lineCount 输出参数，用于存储折行后的行数
     * @return 折行后的文本内容
     */
    public static String breakLine(String content, int[] lineCount) {
        // Empty or null content sets the count to 0 and is returned as is; lineCount must have at
        // least one element.
        if (TextUtil.isEmpty(content)) {
            lineCount[0] = 0;
            return content;
        }
        // Only the exact tag "en-US" uses English wrapping; every other language, including
        // "zh-CN", uses the Chinese rules.
        if (app.language.LanguageHolder.getInstance().getLanguage().equals("en-US")) {
            return breakLineEnglish(content, lineCount);
        }
        return breakLineChinese(content, lineCount);
    }

    /**
     * 获取地图默认填充值
     *
     * @param level 地图级别
     * @return 对应级别的填充值
     */
    public static float getLevelPadding(int level) {
        // The int from LevelConfig is widened to float; levels it does not list give 0.
        return LevelConfig.getValueForLevel(level);
    }

    /**
     * 创建内边距
     *
     * @param context 当前上下文
     * @return 内边距
     */
    public static Padding createBubblePadding(Context context) {
        if (context == null) {
            // Without a context the padding is given directly in pixels; with one, the dp values
            // are converted. Example: at density 3 they become 30, 75, 30 and 510.
            return new Padding(30, 100, 30, 500);
        }
        return new Padding(dpToPx(context, 10),
                dpToPx(context, 25), dpToPx(context, 10),
                dpToPx(context, 170));
    }

    /**
     * 构建中心点坐标对象
     *
     * @param map 当前地图
     * @return 中心点坐标对象
     */
    public static geo.CoordPoint buildCenterCoord(Map map) {
        LatLng center = null;
        // If the map or its camera position is missing, a CoordPoint with a null center is still
        // returned.
        if ((map != null) && (map.getCameraPosition() != null)) {
            center = map.getCameraPosition().target;
        }
        // The coordinate system is fixed to "gcj02" here, independent of the map vendor.
        return new geo.CoordPoint(center, "gcj02");
    }

    /**
     * dp值转换为px值
     *
     * @param context 当前上下文
     * @param dp      要转换的dp值
     * @return 转换之后的px值
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. Example: 10 dp
        // at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 获取当前位置的经纬度
     *
     * @param context 用于获取位置信息的上下文
     * @return 当前位置的经纬度如果无法获取位置信息，则返回null
     */
    public static LatLng getCurrentLatLng(Context context) {
        LatLng result = null;
        if (context != null) {
            // Uses the location manager's last known fix; a null context or no fix yields null.
            DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (location != null) {
                result = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return result;
    }


    /**
     * 从给定气泡列表中查找与指定poi位置相同的气泡。
     *
     * @param pois 需要查找的气泡列表。
     * @param poi  要查找的目标poi。
     * @return 如果找到相同位置的气泡，则返回该气泡；如果未找到，则返回null。
     */
    public static bubble.PoiBubble findMatchingBubble(List<bubble.PoiBubble> pois, RpcPoi poi) {
        if (app.common.CollectionUtils.isEmpty(pois) || poi == null) {
            return null;
        }
        // Same exact-position rule as hasMatchingBubble, but returns the first matching bubble
        // instead of a flag.
        for (bubble.PoiBubble p : pois) {
            if (p != null && isSameLocation(p.getPoi(), poi)) {
                return p;
            }
        }
        return null;
    }


    /**
     * 将 POI 列表转换为字符串表示
     *
     * @param pois POI 列表
     * @return POI 列表的字符串表示，如果列表为空，则返回空字符串
     */
    public static String poisToString(List<RpcPoi> pois) {
        if (app.common.CollectionUtils.isEmpty(pois)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null entries are skipped and every other POI's toString is followed by a newline,
        // including the last one.
        for (RpcPoi poi : pois) {
            if (poi == null) {
                continue;
            }
            sb.append(poi.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * 拼接调试日志内容
     *
     * @param tag   日志TAG
     * @param paras 需要拼接的参数
     */
    public static void logDebug(String tag, String paras) {
        // Returns immediately unless debugEnabled is set.
        if (!debugEnabled) return;
        StringBuilder logContent = new StringBuilder();
        logContent.append("---dev")
                .append("2019").append("---")
                .append(paras);
    }

    /**
     * 判断当前使用的是不是该语言
     *
     * @param lang 语言
     * @return true已使用， false未使用
     */
    public static boolean isCurrentLanguage(String lang) {
        // Case-sensitive exact match; a null lang gives false because String.equals(null) is
        // false.
        return app.language.LanguageHolder.getInstance().getLanguage().equals(lang);
    }


    /**
     * 根据给定的MapVendor返回对应的地图前缀字符串。
     *
     * @param vendor 地图供应商类型
     * @return 返回对应的地图前缀字符串，如果供应商未在枚举中定义，则返回空字符串
     */
    public static String getVendorPrefix(MapVendor vendor) {
        // A null vendor throws NullPointerException from the switch rather than reaching the
        // default branch.
        return switch (vendor) {
            case DIDI -> "dmap";
            case TENCENT -> "tmap";
            case AMAP -> "amap";
            case GOOGLE -> "gmap";
            // Any vendor not listed gets an empty prefix.
            default -> "";
        };
    }

    /**
     * 将中文文本折为最多两行。
     * 该方法特别处理了括号和横线的匹配问题，以避免它们被错误地分隔。
     *
     * @param content   要折行的中文文本内容
     * @param lineCount 输出参数，用于存储折行后的行数
     * @return 折行后的文本内容，如果输入内容为空则返回空字符串
     */
    public static String breakLineChinese(String content, int[] lineCount) {
        // Unlike breakLine, empty or null input gives "" here and lineCount is not written.
        if (TextUtil.isEmpty(content)) {
            return "";
        }
        int size = content.length();
        // Text of 10 characters or fewer is returned unchanged, and lineCount keeps whatever value
        // the caller stored.
        if (size <= 10) {
            return content;
        }
        List<String> result = new ArrayList<>();
        // Before bracket and dash adjustment the first line is always exactly the first 10
        // characters.
        result.add(content.substring(0, 10));
        result.add(content.substring(10));
        String temp1;
        String temp2;
        temp1 = result.get(0);
        StringBuilder tempString = new StringBuilder();
        // An opening '(' at the end of line one is moved to line two, so the first line shrinks to
        // 9 characters.
        if ('(' == temp1.charAt(temp1.length() - 1)) {
            temp1 = temp1.substring(0, temp1.length() - 1);
            temp2 = "(" + result.get(1);
        } else {
            temp2 = result.get(1);
            // A ')' and then a '-' that would start line two are pulled up to line one, which can
            // then reach 11 or 12 characters; if that empties line two the result is a single
            // line.
            if (')' == temp2.charAt(0)) {
                temp1 += ")";
                if (temp2.length() > 1) {
                    temp2 = temp2.substring(1);
                } else {
                    temp2 = "";
                }
            }
            if (!TextUtils.isEmpty(temp2) && '-' == temp2.charAt(0)) {
                temp1 += "-";
                if (temp2.length() > 1) {
                    temp2 = temp2.substring(1);
                } else {
                    temp2 = "";
                }
            }
        }
        tempString.append(temp1);
        if (temp2.length() > 0) {
            tempString.append("\n");
            // 第二行过长时截断并追加...; 总长20且第二行为11字符的完整括号内容时不截断
            if (temp2.length() >= 10 && !(size == 20 && temp2.length() == 11 && temp2.startsWith("(") && temp2.contains(")"))) {
                // Example: a 21-character text whose 11th character is ')' leaves a 10-character
                // second line, shown as 9 characters plus "...".
                if (size == 21 && temp2.length() == 10) {
                    temp2 = temp2.substring(0, 9) + "...";
                } else {
                    temp2 = temp2.substring(0, 10) + "...";
                }
            }
            tempString.append(temp2);
            lineCount[0] = 2;
        } else {
            lineCount[0] = 1;
        }
        return tempString.toString();
    }

    /**
     * 将英文字符串进行折行处理
     *
     * @param content   待处理的英文字符串
     * @param lineCount 用于存储处理后行数的数组
     * @return 处理后的字符串，最多折成两行，第二行末尾可能带有省略号"..."
     */
    public static String breakLineEnglish(String content, int[] lineCount) {
        // Any exception is logged together with the content and the original content is returned,
        // with lineCount possibly unchanged.
        try {
            if (TextUtil.isEmpty(content)) {
                return "";
            }
            String finalContent = "";
            int size = content.length();
            // Text of 20 characters or fewer is returned unchanged, leaving lineCount as the
            // caller set it.
            if (size <= 20) {
                return content;
            }
            String temp = content.substring(0, 20);
            // The break goes after the last space within the first 20 characters, and that space
            // stays at the end of line one. Example: "Central Station North Gate" (26 chars) has
            // its last such space at index 15, giving "Central Station " and "North Gate", with a
            // count of 2.
            int index = temp.lastIndexOf(" ");
            String temp1, temp2;
            if (index != -1) {
                List<String> result = new ArrayList<>();
                result.add(content.substring(0, index + 1));
                result.add(content.substring(index + 1));
                temp1 = result.get(0);
                temp2 = result.get(1);
                StringBuilder tempString = new StringBuilder();
                if ('(' == temp1.charAt(temp1.length() - 1)) {
                    temp1 = temp1.substring(0, temp1.length() - 1);
                    temp2 = "(" + temp2;
                } else if (')' == temp2.charAt(0)) {
                    temp1 += ")";
                    if (temp2.length() > 1) {
                        temp2 = temp2.substring(1);
                    } else {
                        temp2 = "";
                    }
                }
                if (!TextUtils.isEmpty(temp2) && '-' == temp2.charAt(0)) {
                    temp1 += "-";
                    if (temp2.length() > 1) {
                        temp2 = temp2.substring(1);
                    } else {
                        temp2 = "";
                    }
                }
                tempString.append(temp1);
                if (temp2.length() > 0) {
                    tempString.append("\n");
                    // 第二行较短，或左右小括号同时存在于第二行时，不做...处理
                    if (temp2.length() < 20 || (size == 40 && temp2.length() == 21 && temp2.startsWith("(") && temp2.contains(")"))) {
                        tempString.append(temp2);
                    } else {
                        // 截断并追加...
                        if (size == 41 && temp2.length() == 20) {
                            // Longer second lines are cut to 17 characters plus "...", 20
                            // characters wide in all.
                            tempString.append(temp2.substring(0, 17)).append("...");
                        } else {
                            tempString.append(temp2.substring(0, 17)).append("...");
                        }
                    }
                    lineCount[0] = 2;
                } else {
                    lineCount[0] = 1;
                }
                finalContent = tempString.toString();
            } else {
                temp = content.substring(0, 20) + "...";
                finalContent = temp;
            }
            return finalContent;
        } catch (Exception e) {
            Logger.log("CommonPoiSelectBubble", "breakLineEnglish exception content= " + content);
        }
        return content;
    }


    public static float getDensity(Context context) {
        // The same display density that dpToPx uses; context must not be null.
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getAppType(Context context) {
        String type;
        String appName = AppInfoUtil.getPackageName(context.getApplicationContext());
        // A switch on a String calls hashCode, so a null package name throws NullPointerException;
        // the two listed package names map to "2" and "3", and all others map to "1".
        switch (appName) {
            case "com.example.alpha":
                type = "2";
                break;
            case "com.example.beta":
                type = "3";
                break;
            default:
                type = "1";
                break;
        }
        return type;
    }

    public static boolean isValidHexColor(String color) {
        // Accepts '#' followed by exactly 6 or 8 hex digits in either case. Example: "#1a2B3c"
        // passes, while "#F00" and "1A2B3C" do not.
        return !TextUtils.isEmpty(color) && (color.matches("^#([0-9a-fA-F]{6})$") || color.matches("^#([0-9a-fA-F]{8})$"));
    }

}
