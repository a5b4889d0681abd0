package app.contracts;

import java.util.Map;

/**
 * 事件上报接口
 */
public interface EventReporter {
    /**
     * 提交事件
     *
     * @param eventName 事件名
     */
    void reportEvent(String eventName);

    /**
     * 提交事件
     *
     * @param eventName 事件名
     * @param param 自定义参数
     */
    void reportEventWithValue(String eventName, String param);

    /**
     * 提交事件
     *
     * @param eventName 事件名
     * @param category 分类
     * @param bundle 块参数
     */
    void reportEventWithParams(String eventName, String category, Map<String, Object> bundle);
}
