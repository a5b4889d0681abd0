package app.mapevent;

import com.didi.map.outer.model.LatLng;

/**
 * 事件消息
 * 
 */
public class TrafficEvent {
    public int eventId; //事件ID 唯一标识
    public int eventType;  //事件类型
    public int eventTime;  //事件生成时间
    public int informType; //事件通知类型 线形事件 or 点型事件

    public int shapeType; //事件形状类型
    public int speed; //交通速度
    public int distance; //交通距离
    public int duration; //交通时长
    public int coorStart, coorEnd; //轨迹形状点位置

    public String msg; //事件显示的文案
    public int sourceId;

    public float heading = 0; //事件头
    public int level = 0; //事件等级
    public int status = 0; //事件状态
    public int lineColor;
    public int lineWidth;

    /**
     * Both coordinates default to (0, 0) rather than null, so readers never see a null position.
     */
    public LatLng startLatLng = new LatLng(0, 0); //事件起点坐标
    public LatLng endLatLng = new LatLng(0, 0); //事件终点坐标

    /**
     * Equality rests only on eventId; two events with the same id but different content count as
     * equal. hashCode also rests only on eventId, so hash-based collections treat such events as
     * duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TrafficEvent)) {
            return false;
        }
        return ((TrafficEvent) o).eventId == eventId;
    }

    @Override
    public int hashCode() {
        return eventId;
    }

    @Override
    public String toString() {
        return "eventId:" + eventId + ", eventType:" + eventType + ", informType:" + informType + 
               ", shapeType:" + shapeType + ", speed:" + speed + ", coorStart:" + coorStart + ", coorEnd:" + coorEnd + ", msg:" + msg;
    }
}
