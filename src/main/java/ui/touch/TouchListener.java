/*
 * Callback that receives a batch of touch data records as one list.
 */
package ui.touch;

import com.didichuxing.dfbasesdk.touch.TouchData;

import java.util.List;

public interface TouchListener {
    /**
     * 接收到手势事件
     * @param touchDataList
     */
    void onTouchData(List<TouchData> touchDataList);
}
