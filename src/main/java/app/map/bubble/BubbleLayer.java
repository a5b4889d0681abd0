/*
 * Contract for a map bubble: it reports screen offsets computed from a MapView, an anchor point,
 * and a pixel width and height measured with a Context.
 */
package app.map.bubble;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.MapView;

public interface BubbleLayer {
    // 获取气泡偏移的X轴方向上的值
    double getOffsetX(@NonNull MapView mapView);

    // 获取气泡偏移的Y轴方向上的值
    double getOffsetY(@NonNull MapView mapView);

    // 获取气泡偏移的原点
    PointF getAnchorOffset();

    // 获取气泡的宽度
    float getWidth(Context context);

    // 获取气泡的高度
    float getHeight(Context context);
}
