package wakeup;

/**
 * 唤醒回调
 */
public interface WakeEventListener {
	/**
	 * 事件回调
	 * @param status  事件ID
	 * @param obj  事件内容
	 */
	void onEventStatusChange(int status, Object obj);
	/**
	 * 错误回调
	 * @param errorType  错误类型
	 * @param obj  错误内容
	 */
	void onError(int errorType, Object obj);
}
