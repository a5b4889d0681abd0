/*
 * Constant page-name strings, plus an annotation kept only in source that is discarded at compile
 * time and so cannot be read by reflection at runtime.
 */
package app.park;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ParkPageNames {
    public static final String PAGE_MAIN = "main_page";//首页
    public static final String PAGE_PASSENGER_SHARE_TRACK = "passenger_share_track_page";//乘客分享行程页
    public static final String PAGE_DEPARTURE_CONFIRM = "departure_confirm_page";//出发确认页
    public static final String PAGE_WAIT_RSP = "wait_rsp_page";//等待应答页
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageAnnotation {
    }
}
