package listener;

/**
 * 带key的事件监听器
 * @param <K> 事件的Key
 * @param <V> 事件的Value
 */
public interface KeyedListener<K,V> {

    /**
     * Called on the dispatching thread, outside the registry's locks.
     */
    abstract void onEvent(K key, V value);
}
