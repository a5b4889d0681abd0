/*
 * Static helpers for navigation screens: coordinate checks and planar distance estimates, dp and
 * screen-size conversions, bitmap capture and rounded-corner rendering, text for distance,
 * duration and arrival time, tap debouncing, and wrappers around the location manager. Screen size
 * is cached in screenWidth and screenHeight, which initScreenSize fills when getScreenWidth or
 * getScreenHeight asks for it; isLongScreen, calcMapHeight, drawableToBitmap and the map-scale
 * getters all read the size through those getters. Debouncing keeps its state in static fields,
 * and isDuplicateKey and isRepeatedClick both read and write lastClickTime, so a call to one moves
 * the time window of the other.
 */
package app.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;

import nav.model.VoiceItem;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import app.fullscreen.RomUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NavUtils {
    public static final String UNIT_MINUTE = "分钟";
    public static final String UNIT_HOUR = "小时";
    public static final String UNIT_MINUTE_SINGLE = "分";
    public static final String UNIT_METER = "米";
    public static final String UNIT_KILOMETER = "公里";
    /**
     * Equals Math.PI to double precision; only calcDistanceByCoords uses it.
     */
    public static final double PI = 3.14159265358979324;
    /**
     * Shared 24-hour hour:minute formatter that formatArrivalTime uses for the clock part of its
     * result.
     */
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public static final String TAG = "UtilsFunction";

    /**
     * 打开开示付款码页面
     *
     * @param context
     */
    public static void openPaymentCodePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Nothing catches ActivityNotFoundException, so on a device with no handler for this
        // scheme the call throws.
        intent.setData(Uri.parse("unidriver://web?url=https://pay.example/qrcode/index.html?scene_id=S002&utmSource=driver_app&utmMedium=utmmedia_didimap&utmCampaign=paymentcode"));
        context.startActivity(intent);
    }

    /**
     * 回收背景图的bitmap
     *
     * @param view the ImageView
     */
    public static void recycleBackgroundBitmap(ImageView view) {
        if (view == null)
            return;
        Drawable background = view.getBackground();
        if (background != null && (background instanceof BitmapDrawable)) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) background;
            // The background is detached before the bitmap is recycled, so the view can never draw
            // a recycled bitmap afterwards.
            view.setBackgroundDrawable(null);
            Bitmap bitmap = bmpDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
    }

    /**
     * 检查点是否为空或坐标无效
     *
     * @param latLng LatLng
     * @return boolean
     */
    public static boolean isNullOrOutOfChina(LatLng latLng) {
        // True when latLng is null or when isOutOfChinaCoords rejects it, that is, the point is
        // (0,0) or outside the latitude and longitude ranges; no regional boundary is tested.
        return latLng == null || !isOutOfChinaCoords(latLng.latitude, latLng.longitude);
    }

    /**
     * 坐标是否有效（非0,0且在经纬度范围内）
     *
     * @param lat lat
     * @param lng lng
     * @return boolean
     */
    public static boolean isOutOfChinaCoords(double lat, double lng) {
        // Returns true for a usable coordinate: not both values zero, and inside [-90,90] latitude
        // and [-180,180] longitude, with the limits included. For example (0,0) gives false,
        // (39.9,116.4) gives true and (91,0) gives false.
        return (!DoubleUtils.isEqual(lat, 0.0) || !DoubleUtils.isEqual(lng, 0.0))
                && !(lng > 180.0) && !(lat > 90.0)
                && !(lng < -180.0) && !(lat < -90.0);
    }

    /**
     * DDLocation to LatLng
     *
     * @param ddLocation DDLocation
     * @return LatLng
     */
    public static LatLng toLatLng(DIDILocation ddLocation) {
        // A null location or one that isValid rejects gives null, so callers must handle a missing
        // point.
        if (ddLocation != null && ddLocation.isValid()) {
            return new LatLng(ddLocation.getLatitude(), ddLocation.getLongitude());
        }
        return null;
    }

    /**
     * 计算两个坐标之间的距离
     *
     * @param from LatLng
     * @param to   LatLng
     * @return double
     */
    public static double calcDistanceMeters(LatLng from, LatLng to) {
        // Swaps the arguments into the longitude-first order that calcDistanceByCoords takes; a
        // null endpoint throws NullPointerException.
        return calcDistanceByCoords(from.longitude, from.latitude, to.longitude, to.latitude);
    }

    /**
     * calcDistanceApprox
     *
     * @param p1 LatLng
     * @param p2 LatLng
     * @return double
     */
    public static double calcDistanceApprox(LatLng p1, LatLng p2) {
        double rlatA = Math.toRadians(p1.latitude);
        double rlngA = Math.toRadians(p1.longitude);
        double rlatB = Math.toRadians(p2.latitude);
        double rlngB = Math.toRadians(p2.longitude);

        // The radius is interpolated linearly from 6356725 m at the pole to 6378137 m at the
        // equator (6356725 + 21412), using only the first point's latitude.
        double rad = 6356725 + 21412 * (90.0 - p1.latitude) / 90.0;
        // Equirectangular approximation: the longitude gap is scaled by cos of the first latitude,
        // which is close enough for short distances. At the equator, 0.01° of longitude gives
        // 6378137 × 0.000174533 ≈ 1113 m.
        double dx = rad * Math.cos(rlatA) * (rlngB - rlngA);
        double dy = rad * (rlatB - rlatA);
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * @param lng1 lng1
     * @param lat1 lat1
     * @param lng2 lng2
     * @param lat2 lat2
     * @return double
     */
    public static double calcDistanceByCoords(double lng1, double lat1, double lng2, double lat2) {
        // Same formula as calcDistanceApprox, with the class PI instead of Math.toRadians, so the
        // two methods agree to within floating-point rounding.
        double radLat1 = lat1 * PI / 180.0;
        double translateLat1 = 90.0 - lat1;
        // At latitude 45 the radius is 6356725 + 45 × 21412 / 90 = 6367431 m.
        double rad = 6356725 + translateLat1 * 21412 / 90.0;
        double dx = rad * Math.cos(radLat1) * (lng2 * PI / 180.0 - lng1 * PI / 180.0);
        double dy = rad * (lat2 * PI / 180.0 - radLat1);
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * forceInvalidateView
     *
     * @param view view (nullable)
     */
    public static void forceInvalidateView(final View view) {
        if (view != null) {
            // A remote toggle gates the whole workaround. When it is off or missing, the method
            // only logs.
            final IToggle toggle = Apollo.getToggle("gray_map_navi_fix_view_not_show");
            boolean isApolloOpen = toggle != null && toggle.allow();
            long delayTimeInMills = 0L;
            if (isApolloOpen) {
                // The delay comes from an experiment parameter that defaults to 0, and intValue
                // drops any fraction.
                delayTimeInMills = toggle.getExperiment()
                        .getParam("delayTimeInMills", 0).intValue();
            }
            MapRouterLog.i(TAG, "forceInvalidate view=" + view +
                    " isApolloOpen=" + isApolloOpen + " delayTimeInMills=" + delayTimeInMills);
            if (isApolloOpen) {
                // Forces an immediate layout and redraw; a positive delay also schedules a second
                // pass on the view's message queue.
                view.requestLayout();
                view.invalidate();
                if (delayTimeInMills > 0L) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view == null) {
                                MapRouterLog.e(TAG, "forceInvalidate post delay VIEW IS NULL!!!");
                                return;
                            }
                            // The delayed pass is skipped if the view was detached in the
                            // meantime, so a removed view is not laid out again.
                            if (view.isAttachedToWindow()) {
                                view.requestLayout();
                                view.invalidate();
                            } else {
                                MapRouterLog.e(TAG, "forceInvalidate post delay but view is not attached");
                            }
                        }
                    }, delayTimeInMills);
                }
            }
        } else {
            MapRouterLog.e(TAG, "forceInvalidate BUT VIEW IS NULL!!!");
        }
    }

    /**
     * 是否长屏（宽高比小于0.54）
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isLongScreen(Context context) {
        // Both sides come from the cached screen size, which initScreenSize stores with width as
        // the short side, so the ratio is at most 1.
        int w = getScreenWidth(context);
        int h = getScreenHeight(context);
        if (w > 0 && h > 0) {
            float s = 1.0f * w / h;
            MapRouterLog.i(TAG, "isLongPhone:w:" + w + ", h:" + h
                    + ", s:" + s + "|" + 0.54);
            // 1080×2340 gives 0.4615, which is a long screen; 1080×1920 gives 0.5625, which is
            // not. A size of zero in either direction gives false.
            return s < 0.54f;
        }
        return false;
    }

    /**
     * calcMapHeight
     *
     * @param context Context
     * @param ratio   float ratio
     * @return int
     */
    public static int calcMapHeight(Context context, float ratio) {
        // Map height is (screen width − 20dp) divided by ratio and rounded half up, plus a fixed
        // 56dp. At width 1080 with dip2px giving 60 and 168, a ratio of 1.5 gives 680 + 168 = 848.
        return (int) ((getScreenWidth(context) - DisplayUtils.dip2px(context, 20f)) / ratio + 0.5f)
                + DisplayUtils.dip2px(context, 56f);
    }

    /**
     * dp to px
     *
     * @param context Context
     * @param dp      int
     * @return int
     */
    public static int dp2px(Context context, int dp) {
        // Truncates instead of rounding: density 2.75 × 15dp = 41.25 gives 41, and 1.5 × 3 = 4.5
        // gives 4.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dp);
    }

    /**
     * dp to px
     *
     * @param context Context
     * @param dp      float
     * @return int
     */
    public static int dipToPx(Context context, float dp) {
        // Same truncating conversion as dp2px, for fractional dp values.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dp);
    }

    /**
     * lastClickTime is shared by isDuplicateKey and isRepeatedClick; lastKey holds the last int
     * key, widened to long.
     */
    public static long lastClickTime = 0, lastKey = 0;

    /**
     * isDuplicateKey
     *
     * @param key int
     * @return boolean
     */
    public static boolean isDuplicateKey(int key) {
        // A key that differs from the last one is always accepted and starts a new 1000 ms window.
        // The same key is rejected until more than 1000 ms have passed. Rejected calls do not
        // refresh the timestamp, so with key 7 at t=0, t=500 is a duplicate and t=1200 is accepted
        // again.
        if (NavUtils.lastKey != key) {
            NavUtils.lastKey = key;
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        } else {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime > 1000) {
                lastClickTime = now;
                return false;
            }
            return true;
        }
    }

    public static boolean isDuplicateKeyZero() {
        // lastKey starts at 0, so the first call takes the same-key branch; it is still accepted
        // because elapsedRealtime is normally far beyond 1000 ms.
        return isDuplicateKey(0);
    }

    public static boolean isDuplicateView(final View view) {
        // A null view maps to key 0, so it shares one debounce slot with isDuplicateKeyZero.
        return isDuplicateKey(view != null ? view.hashCode() : 0);
    }

    /**
     * 时间戳格式化为字符串
     *
     * @param date Date
     * @return String 具体看代码
     */
    public static String formatDateTime(Date date) {
        // Builds a new formatter on each call. The pattern gives year, month and day with no
        // separators, a space, then 24-hour time with seconds.
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA)
                .format(date);
    }

    /**
     * Unlike recycleBackgroundBitmap, this leaves the background attached and the bitmap intact; a
     * non-bitmap background gives null.
     */
    public static BitmapDrawable getBackgroundBitmapDrawable(ImageView view) {
        if (view == null)
            return null;
        Drawable background = view.getBackground();
        if (background != null && (background instanceof BitmapDrawable)) {
            return (BitmapDrawable) background;
        }
        return null;
    }

    /**
     * 格式化当前时间
     *
     * @param dir dir
     * @return String
     */
    public static String formatCurrentDate(String dir) {
        // Formats the current time with the caller's SimpleDateFormat pattern; an empty pattern
        // gives "".
        return formatDate(getNowTimestamp(), dir);
    }

    /**
     * 获取当前时间的时间戳
     *
     * @return long timestamp
     */
    public static long getNowTimestamp() {
        long sysTime = System.currentTimeMillis();
        // A value below 1e11 is treated as seconds and scaled to milliseconds; currentTimeMillis
        // is normally far above that, so the branch only runs with a clock near the epoch.
        if (sysTime < 100000000000L) {
            sysTime *= 1000;
        }
        return sysTime;
    }

    /**
     * formatDate
     *
     * @param timeStamp timeStamp
     * @param dir       dir
     * @return String
     */
    public static String formatDate(long timeStamp, String dir) {
        // A null or empty pattern gives an empty string. An invalid pattern still throws
        // IllegalArgumentException from the SimpleDateFormat constructor.
        if (TextUtils.isEmpty(dir)) {
            return "";
        }
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(dir);
        return sdf.format(date);
    }

    /**
     * Sec to min.
     *
     * @param totalSec long
     * @return int
     */
    public static int secondsToMinutes(final long totalSec) {
        // Negative input and the Integer.MAX_VALUE sentinel both give 0.
        if (totalSec < 0 || totalSec == Integer.MAX_VALUE) {
            return 0;
        }
        int min = (int) totalSec / 60;
        int left = (int) (totalSec % 60);
        // Rounds half up on the leftover seconds: 89 s is 1 min with 29 left, giving 1; 90 s is 1
        // min with 30 left, giving 2.
        if (left >= 30) {
            min += 1;

        }
        return min;
    }

    /**
     * convertMinute
     *
     * @param totalMin totalMin
     * @return int[]
     */
    public static int[] toMinutesAndSeconds(final int totalMin) {
        final int[] mm_ss = new int[2];
        // Zero or negative input gives {0, 1}, so a display built on the pair never shows zero.
        if (totalMin <= 0) {
            mm_ss[1] = 1;
            return mm_ss;
        }
        // Splits the count into whole sixties and a remainder: 135 gives {2, 15}.
        mm_ss[0] = totalMin / 60;
        mm_ss[1] = totalMin % 60;
        return mm_ss;
    }

    /**
     * formatEstimatedArrival
     *
     * @param totalMin totalMin
     * @return String[]
     */
    public static String[] formatEstimatedArrival(int totalMin) {
        // Uses a fixed label prefix and adds nothing else.
        return formatArrivalTime("预计", totalMin);
    }

    /**
     * formatArrivalTime
     *
     * @param sLeadMin sLeadMin
     * @param totalMin totalMin
     * @return String[]
     */
    public static String[] formatArrivalTime(String sLeadMin, int totalMin) {
        // Element 0 is the label, to which a day word may be appended; element 1 is the arrival
        // clock time as hour:minute.
        final String[] arrivalTime = new String[2];
        arrivalTime[0] = sLeadMin;
        final Calendar calendar = Calendar.getInstance();
        // The arrival is now plus totalMin. A negative totalMin moves it into the past, and that
        // case never adds a day word.
        calendar.add(Calendar.MINUTE, totalMin);
        arrivalTime[1] = TIME_FORMAT.format(calendar.getTime());
        final Calendar carTavel = Calendar.getInstance();//当前
        // The boundary is 23:59:59 today, with milliseconds kept from now. An arrival after it is
        // tomorrow or later; the boundary then moves one day forward to tell the two apart.
        carTavel.set(Calendar.SECOND, 59);
        carTavel.set(Calendar.MINUTE, 59);
        carTavel.set(Calendar.HOUR_OF_DAY, 23);
        if (calendar.after(carTavel)) {
            carTavel.add(Calendar.DAY_OF_YEAR, 1);//当前时间增加一天
            // Starting at 22:00, 180 min lands at 01:00 the next day, before the moved boundary,
            // so the tomorrow label is used. 1600 min lands two days later, so the weekday name is
            // appended instead.
            if (calendar.after(carTavel)) {
                // 增加一天仍在预计之后，所以显示周几到
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        arrivalTime[0] += "周日";
                        break;
                    case Calendar.MONDAY:
                        arrivalTime[0] += "周一";
                        break;
                    case Calendar.TUESDAY:
                        arrivalTime[0] += "周二";
                        break;
                    case Calendar.WEDNESDAY:
                        arrivalTime[0] += "周三";
                        break;
                    case Calendar.THURSDAY:
                        arrivalTime[0] += "周四";
                        break;
                    case Calendar.FRIDAY:
                        arrivalTime[0] += "周五";
                        break;
                    case Calendar.SATURDAY:
                        arrivalTime[0] += "周六";
                        break;
                    default:
                        break;
                }
            } else {
                arrivalTime[0] += "明天";
            }
        }
        return arrivalTime;
    }

    /**
     * 判断是否同一天
     *
     * @param time time
     * @return boolean
     */
    public static boolean isSameDay(final long time) {
        final Date timeDate = new Date(time);
        final Date currentDate = new Date();
        // Compares local year, month and day of month with the deprecated Date getters, so the
        // result follows the device time zone.
        return timeDate.getYear() == currentDate.getYear()
                && timeDate.getMonth() == currentDate.getMonth()
                && timeDate.getDate() == currentDate.getDate();
    }

    /**
     * captureView
     *
     * @param view view (nullable)
     * @return Bitmap
     */
    public static Bitmap captureView(View view) {
        //先生成长宽和View一样的bitmap
        Bitmap mPaintBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_4444);
        // The view must be non-null and already measured with positive size, because createBitmap
        // rejects a zero width or height. ARGB_4444 stores 4 bits per channel, so colours are
        // coarse.
        Canvas mCanvas = new Canvas(mPaintBitmap);
        //重新布局View
        view.layout(view.getLeft(), view.getTop(),
                view.getRight(), view.getBottom());

        // The background, or white when there is none, is painted first so the view's transparent
        // areas are not left transparent in the capture.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //如果有背景的话 就把背景画在上面
            bgDrawable.draw(mCanvas);
        } else {
            //没有背景就默认画成白色背景
            mCanvas.drawColor(Color.WHITE);
        }
        //View画到上面 刚才的背景就做底层了
        view.draw(mCanvas);
        return mPaintBitmap;
    }

    /**
     * drawableToBitmap
     *
     * @param context  context
     * @param drawable drawable
     * @return Bitmap
     */
    public static Bitmap drawableToBitmap(final Context context, final Drawable drawable) {
        // The target is the cached screen width by a fixed 197dp, and the drawable is stretched to
        // fill it whatever its intrinsic size.
        int w = getScreenWidth(context);
        int h = dp2px(context, 197);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取屏幕高度
     *
     * @param context Context
     * @return int
     */
    public static int getScreenHeight(final Context context) {
        // When the manufacturer matches, the size is re-read on every call; otherwise it is read
        // once while the cache is zero. A null context with an empty cache returns 0.
        if (RomUtils.getManufacturer().equals("huawei")) {
            initScreenSize(context);
        } else if (screenHeight == 0 && context != null) {
            initScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return int
     */
    public static int getScreenWidth(final Context context) {
        // 华为机型每次都重新获取屏幕尺寸
        if (RomUtils.getManufacturer().equals("huawei")) {
            // Same caching rule as getScreenHeight; both getters fill both fields, so calling one
            // warms the cache for the other.
            initScreenSize(context);
        } else if (screenWidth == 0 && context != null) {
            initScreenSize(context);
        }
        return screenWidth;
    }

    /**
     * initScreenSize
     *
     * @param context Context
     */
    public static void initScreenSize(final Context context) {
        // An Activity gives the full display size: on API 31 and up the maximum window bounds,
        // below that the real metrics including system bars. Any other context uses resource
        // display metrics, which can be smaller.
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                final WindowManager windowManager = ((Activity) context).getWindowManager();
                WindowMetrics metrics = windowManager.getMaximumWindowMetrics();
                screenWidth = metrics.getBounds().width();
                screenHeight = metrics.getBounds().height();
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                final WindowManager windowManager = ((Activity) context).getWindowManager();
                windowManager.getDefaultDisplay().getRealMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } else {
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        }
        // Swaps the values so width is always the short side, whatever the orientation: 2340×1080
        // is stored as 1080×2340.
        if (screenWidth > screenHeight) {
            int w = screenWidth;
            screenWidth = screenHeight;
            screenHeight = w;
        }
    }

    /**
     * Zero means not yet measured. Within this file only initScreenSize writes these fields.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * getMapScale
     *
     * @param context Context
     * @return float
     */
    public static float getMapScale(final Context context) {
        // Long screens get the smaller scale (1.2 against 1.4); the screen size is read through
        // getScreenWidth and getScreenHeight.
        return isLongScreen(context) ? 1.2f : 1.4f;
    }

    /**
     * getMapZoomFactorLong
     *
     * @param context Context
     * @return float
     */
    public static float getMapZoomFactorLong(final Context context) {
        // Same long-screen test as getMapScale, with the factors 1.4 and 1.6.
        return isLongScreen(context) ? 1.4f : 1.6f;
    }

    /**
     * round corner bitmap
     *
     * @param bitmap  bitmap
     * @param rPixels rPixels
     * @return Bitmap
     */
    public static Bitmap roundCornerBitmapFlat(final Bitmap bitmap, final int rPixels) {
        final Bitmap roundBitmap = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(roundBitmap);
        // Clears the new bitmap to fully transparent so only the mask drawn next is opaque.
        canvas.drawARGB(0, 0, 0, 0);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The mask is opaque black: a rounded rectangle, plus a full-width strip over the top
        // rPixels rows that squares the top corners again. Only the bottom corners stay rounded;
        // for 100×50 with r=10, rows 0–9 are fully opaque.
        paint.setColor(Color.BLACK);
        //体现在哪部分
        final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //画圆角
        canvas.drawRoundRect(rect, rPixels, rPixels, paint);
        //将超出部分修改为矩形
        canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), rPixels), paint);
        // With SRC_IN the source pixels are kept only where the mask is opaque, so the corners
        // become transparent. The input bitmap is not modified or recycled.
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //此模式取两层绘制的交集,显示下层,上层绘制非透明部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 原图
        canvas.drawBitmap(bitmap, src, src, paint);
        return roundBitmap;
    }

    /**
     * roundCornerBitmap
     *
     * @param src   src
     * @param round int
     * @return Bitmap
     */
    public static Bitmap roundCornerBitmap(final Bitmap src, final int round) {
        final Bitmap output = Bitmap.createBitmap(src.getWidth(),
                src.getHeight(), Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(output);
        // Same mask-and-SRC_IN technique as roundCornerBitmapFlat, but with no top strip, so all
        // four corners are rounded by round pixels.
        canvas.drawARGB(0, 0, 0, 0);
        final int color = 0xff000000;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        //体现在哪部分
        final RectF rect = new RectF(0, 0, src.getWidth(), src.getHeight());
        //画圆角
        canvas.drawRoundRect(rect, round, round, paint);
        final Rect before = new Rect(0, 0, src.getWidth(), src.getHeight());
        //matchmode规则绘图
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //原图
        canvas.drawBitmap(src, before, before, paint);
        return output;
    }

    /**
     * valid coordinate
     *
     * @param coord coord
     * @return boolean
     */
    public static boolean isValidCoordinate(LatLng coord) {
        // Double.compare treats -0.0 as different from 0.0, so (-0.0, 0.0) passes this zero test.
        // A null coord throws NullPointerException; isValidLatLng adds the null guard.
        if (Double.compare(coord.latitude, 0) == 0 &&
                Double.compare(coord.longitude, 0) == 0) {
            return false;
        }
        // The range limits are inclusive, matching isOutOfChinaCoords.
        if (coord.longitude > 180.0 || coord.latitude > 90.0
                || coord.longitude < -180.0 || coord.latitude < -90.0) {
            return false;
        }
        return true;
    }

    /**
     * 非空且坐标有效
     *
     * @param coord coord (nullable)
     * @return boolean
     */
    public static boolean isValidLatLng(LatLng coord) {
        return coord != null && isValidCoordinate(coord);
    }

    /**
     * 格式化为分钟显示
     *
     * @param totalMin totalMin
     * @param showMin  showMin
     * @return String
     */
    public static String formatMinuteValue(int totalMin, boolean showMin) {
        // Above 60, showMin returns the leftover minutes and otherwise the whole hours: 135 gives
        // "15" or "2". Exactly 60 stays "60", and anything below 1 shows "1". getTimeUnit uses the
        // same threshold to pick the matching unit.
        if (totalMin > 60) {
            // 超过60分钟，有小时有分钟
            if (showMin) {
                return String.valueOf(totalMin % 60);
            } else {
                return String.valueOf(totalMin / 60);
            }
        } else if (totalMin >= 1){
            return String.valueOf(totalMin);
        }
        // 小于1分钟显示1分钟
        return String.valueOf(1);
    }

    /**
     * 获取时间单位
     * 60分钟内：分钟
     * 60以上：小时或分钟
     *
     * @param context context（nullable）
     * @param mins    分钟数
     * @param showMin 是否返回分钟单位
     * @return 时间单位
     */
    public static String getTimeUnit(final Context context, int mins, boolean showMin) {
        // Same >60 threshold as formatMinuteValue. A null context falls back to the built-in unit
        // constants instead of string resources.
        if (mins > 60) {
            // 超过60分钟，有小时有分钟
            if (showMin) {
                return context != null ? context.getString(R.string.nav_common_minute) : UNIT_MINUTE;
            } else {
                return context == null ? UNIT_HOUR : context.getString(R.string.nav_common_hour);
            }
        } else {
            return context != null ? context.getString(R.string.nav_common_minute) : UNIT_MINUTE;
        }
    }

    /**
     * 获取时间单位
     * 60分钟内：分钟
     * 60以上：小时或分
     *
     * @param context context（nullable）
     * @param mins    分钟数
     * @param showMin 是否返回分钟单位
     * @return 时间单位
     */
    public static String getTimeUnitSingle(final Context context, int mins, boolean showMin) {
        // Like getTimeUnit, but the short minute unit is used only in the hours-and-minutes case.
        if (mins > 60) {
            if (showMin) {
                return context == null ? UNIT_MINUTE_SINGLE : context.getString(R.string.nav_common_minute_single);
            } else {
                return context == null ? UNIT_HOUR : context.getString(R.string.nav_common_hour);
            }
        } else {
            return context == null ? UNIT_MINUTE : context.getString(R.string.nav_common_minute);
        }
    }

    /**
     * 120分钟内返回：分钟
     * 120以上返回：小时
     *
     * @param totalMin
     * @return
     */
    public static String getTimeUnitShort(int totalMin) {
        // The threshold here is 120, not 60, and the literals equal UNIT_HOUR and UNIT_MINUTE.
        return totalMin > 120 ? "小时" : "分钟";
    }

    /**
     * 距离单位，小于1000为「米」，否则为「公里」
     *
     * @param distance 单位为「米」
     * @return String
     */
    public static String getDistanceUnit(int distance) {
        // There is no special case for negatives, so any value below 1000, negative ones included,
        // gives the metre unit.
        return distance < 1000 ? UNIT_METER : UNIT_KILOMETER;
    }

    /**
     * 格式化距离显示
     *
     * @param distance 单位为「米」
     * @return 381 ->完整显示，不精确显示；2018 -> 2; 2184 -> 2.1; 2284 -> 2.2; 28847 -> 28.8; 123488 -> 123
     */
    public static String formatDistance(int distance) {
        // Negative input and the Integer.MAX_VALUE sentinel are shown as 0.
        if (distance < 0 || distance == Integer.MAX_VALUE) {
            distance = 0;
        }
        if (distance < 1000) {
            return String.valueOf(distance);
        }
        // The kilometre text truncates to tenths: 2184 gives 21, which is 2 with tenth 1, so
        // "2.1"; 2999 gives "2.9"; 2018 has tenth 0, so "2". From 100 km up the decimal is
        // dropped, so 123488 gives "123".
        int dispKm10_100 = distance / 100;
        int numNoFloat = dispKm10_100 / 10;
        int tmp = dispKm10_100 % 10;
        if (tmp == 0) {
            return numNoFloat + "";
        } else {
            if (numNoFloat >= 100) {
                return numNoFloat + "";
            } else {
                return numNoFloat + "." + tmp;
            }
        }
    }

    /**
     * formatDuration
     *
     * @param duration duration
     * @return String
     */
    public static String formatDuration(final int duration) {
        // Values up to 120 are returned unchanged, with zero or negative shown as "1".
        if (duration <= 120) {
            return String.valueOf(duration <= 0 ? 1 : duration);
        }
        // Above 120, adds 3 and converts to sixties with one decimal, truncated: 150 gives 153/60
        // = 2.55, shown as "2.5"; 180 gives 3.05, and the tenth is 0, so "3".
        int durationAdd = duration + 3;
        int min2d = (int) (durationAdd / 60f * 10);//保留1位小数
        int tmp = min2d % 10;
        return tmp > 0 ? (min2d / 10) + "." + tmp : String.valueOf(min2d / 10);
    }


    /**
     * 开始定位更新
     */
    public static void startLocationUpdates(Context context,
                                            final DIDILocationUpdateOption.IntervalMode mode,
                                            DIDILocationListener ddLocationListener) {
        // Returns silently if no manager is available, so no updates start and nothing reports it.
        final DIDILocationManager ddLocationManager = DIDILocationManager.getInstance(context);
        if (null == ddLocationManager) {
            return;
        }
        final DIDILocationUpdateOption locationOption = ddLocationManager.createUpdateOption();
        locationOption.setTag("mapRouter.sdk");
        locationOption.setIntervalMode(mode);
        // Removes the listener before requesting again, so calling this a second time with a new
        // interval mode replaces the old registration.
        ddLocationManager.removeUpdates(ddLocationListener);
        ddLocationManager.requestLocationUpdates(ddLocationListener, locationOption);
    }

    /**
     * removeLocationListener
     *
     * @param locationListener locationListener
     */
    public static void removeLocationListener(Context context, DIDILocationListener locationListener) {
        DIDILocationManager ddLocationManager = DIDILocationManager.getInstance(context);
        if (ddLocationManager != null) {
            ddLocationManager.removeUpdates(locationListener);
        }
    }

    /**
     * 从定位源获取当前司机定位
     *
     * @return LatLng
     */
    public static LatLng getCurrentLatLng(Context context) {
        // A remote flag chooses the freshness-filtered source; otherwise the last known fix is
        // used. Either path can return null.
        if (ApolloControl.isCurrentLocationNewEnabled()) {
            return getValidLocationLatLng(context);
        }
        return getLastKnownLatLng(context);
    }

    /**
     * @param context Context
     * @return LatLng
     */
    public static LatLng getLastKnownLatLng(Context context) {
        DIDILocationManager ddLocationManager = DIDILocationManager.getInstance(context);
        // toLatLng turns a missing or invalid fix into null.
        DIDILocation ddLocation = ddLocationManager.getLastKnownLocation();
        MapRouterLog.i(TAG, "getCurrentLocationOld location:" + ddLocation);
        return toLatLng(ddLocation);
    }

    /**
     * 获取最近定位点，坐标无效时返回null
     *
     * @param context Context
     * @return LatLng
     */
    public static LatLng getLastKnownValidLatLng(Context context) {
        DIDILocation ddLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
        if (ddLocation != null) {
            LatLng latLng = new LatLng(ddLocation.getLatitude(), ddLocation.getLongitude());
            // Keeps the point only when isNullOrOutOfChina is false, that is, when it is not (0,0)
            // and is within range; otherwise null.
            if (!isNullOrOutOfChina(latLng)) {
                return latLng;
            }
        }
        return null;
    }

    /**
     * 方法会获取定位点，并对定位点的时间进行筛选
     *
     * @param context Context
     * @return LatLng
     */
    public static LatLng getValidLocationLatLng(Context context) {
        DIDILocation ddLocation = DIDILocBusinessHelper.getInstance()
                .getLocation(0);
        if (ddLocation != null) {
            // A fix is used only if its local timestamp is no older than the configured timeout in
            // seconds: with a timeout of 30, anything older than 30000 ms is rejected. Either way
            // the provider is recorded in LocationTrace with "true" or "false".
            if (System.currentTimeMillis() - ddLocation.getLocalTime()
                    <= ApolloControl.getLocationTimeout() * 1000) {
                LocationTrace.setValue(
                        ddLocation.getProvider(), "true");
                MapRouterLog.i(TAG, "getCurrentLocationNew location is effect:" + ddLocation);
                return new LatLng(ddLocation.getLatitude(), ddLocation.getLongitude());
            } else {
                MapRouterLog.i(TAG, "getCurrentLocationNew location is not effect:" + ddLocation);
                LocationTrace.setValue(
                        ddLocation.getProvider(), "false");
            }
        }
        return null;
    }

    /**
     * Used only by isRepeatedClickLong; it is separate from lastClickTime.
     */
    public static long lastCheckTime = 0L;

    /**
     * 是否重复点击按钮
     * 距离上次点击时间不超过2秒视为重复
     *
     * @return boolean
     */
    public static boolean isRepeatedClick() {
        long now = SystemClock.elapsedRealtime();
        // 2000 ms window measured from the last accepted call, because rejected calls do not
        // refresh it. It shares lastClickTime with isDuplicateKey, so an accepted key there
        // restarts this window too.
        if (now - lastClickTime > 2000) {
            lastClickTime = now;
            return false;
        }
        return true;
    }

    /**
     * 是否重复点击按钮(大于8 秒出发定位)
     *
     * @return boolean
     */
    public static boolean isRepeatedClickLong() {
        long now = SystemClock.elapsedRealtime();
        // Same pattern with an 8000 ms window and its own timestamp, so it never interferes with
        // the other debounce methods.
        if (now - lastCheckTime > 8000) {
            lastCheckTime = now;
            return false;
        }
        return true;
    }

    /**
     * createDefaultVoice
     *
     * @return VoiceItem
     */
    public static VoiceItem createDefaultVoice() {
        return new VoiceItem(0, " ", "navi/nav_start.wav", "");
    }

    /**
     * createVoiceItem
     *
     * @param text text
     * @return VoiceItem
     */
    public static VoiceItem createVoiceItem(String text) {
        return new VoiceItem(text);
    }

    /**
     * 获取高速出入口图标
     *
     * @param isFast true：快速方案 false: 无快速方案
     * @param isIn   true：进高速 false: 离开高速
     * @return 图片id
     */
    public static int getHighWayIcon(boolean isFast, boolean isIn) {
        // Maps the two flags onto the four entrance and exit icons, fast or normal.
        if (isFast) {
            return isIn ? R.drawable.nav_high_way_entrance_icon_fast
                    : R.drawable.nav_high_way_exit_icon_fast;
        } else {
            return isIn ? R.drawable.nav_high_way_entrance_icon
                    : R.drawable.nav_high_way_exit_icon;
        }
    }
}
