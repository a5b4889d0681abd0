/*
 * Defines the lifecycle shared by map elements such as markers, bubbles and route lines: each
 * element picks its own items from a batch through accepts, then receives them through update and
 * is shown, hidden or destroyed. The string constants are element ids and the ints are priority
 * levels.
 */
package app.map.bubble;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 这个接口用来约束Marker和Marker Bubble，描绘路线的Polyline等其他元素
 *
 * 标示元素唯一id的必须定义在这个接口中
 */
public interface RouteElement<T> {
    // start end marker
    String startEndMarkerId = "START_END_MARKER_ID";
    // location marker
    String locationId = "LOCATION_ID";
    // marker bubble bkg view
    String startEndMarkerBubbleId = "START_END_MARKER_BUBBLE_ID";
    String departureId = "DEPARTURE_ID";
    // 网约车路线
    String carRouteId = "CAR_ROUTE_ID";
    //多路线网约车路线
    String carMultiRouteId = "CAR_MULTI_ROUTE_ID";
    // 步行路线
    String walkRouteId = "WALK_ROUTE_ID";
    String slidingId = "SLIDING_ID";

    // 等级
    // 默认最低一个等级
    int levelNone = 0;
    // 比默认高
    int levelOne = 1;
    int levelTwo = 2;

    /**
     * Source-only annotations that let lint restrict a String to the listed ids; the car and walk
     * route ids are allowed only under LocationIdDef.
     */
    @StringDef({startEndMarkerId, locationId, startEndMarkerBubbleId, departureId})
    @Retention(RetentionPolicy.SOURCE)
    @interface MarkerIdDef {

    }

    @StringDef({startEndMarkerId, carRouteId, walkRouteId, locationId})
    @Retention(RetentionPolicy.SOURCE)
    @interface LocationIdDef {

    }

    /**
     * 一批元素集合中，从中挑选接收符合自己id的数据。
     * @param data marker数据集合。
     */
    boolean accepts(T data);

    void update(T data);

    void show();
    void hide();

    void destroy();
    /**获取状态*/
    int getStatus();

    /**元素唯一id*/
    String getElementId();

}
