package app.safety;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 大小受限的队列, 仅支持定尾追加, 定头退出
 * 切记并非有序的队列, 只是简单的保持先进先出的特性
 * 当长度达到 capacity 时会按照 FIFO 进行淘汰
 *
 * @param <T> 元素类型
 */
public class BoundedQueue<T extends Object> {
    /**
     * Stays 0 when the constructor gets a non-positive value. Then add evicts every existing item
     * first, so at most one item is kept.
     */
    public int capacity;
    /**
     * The listener is called synchronously inside add, before the new item is appended.
     */
    public EvictionListener<T> listener;

    /**
     * LinkedList is not synchronized, so callers on several threads must lock on their own.
     */
    public Deque<T> items = new LinkedList<>();

    /**
     * 初始化有容量受限的队列容器
     */
    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    /**
     * 初始化有容量受限的队列容器, 并设置元素被淘汰的监听
     */
    public BoundedQueue(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * 队列中的元素因容量受限被淘汰时的回调
     */
    public interface EvictionListener<T> {
        void onEvicted(T item);
    }


    /**
     * 获取队列元素的副本
     *
     * @return list
     */
    public List<T> toList() {

        return new ArrayList<>(items);
    }

    /**
     * @return peek: 队列中的第一个元素
     */
    public T peekFirst() {

        return items.peek();
    }

    /**
     * @return peek: 队列中的最后一个元素
     */
    public T peekLast() {

        return items.peekLast();
    }

    /**
     * 保持一个队列, 存放输入数据, 数量超容后, 输出最早的数据
     *
     * @param item 待存放的元素: item
     */
    public void add(T item) {
        if (item != null) {
            // The loop handles capacity shrinking or being 0 by evicting until there is room. For
            // example, with capacity 3 and 3 items held, one is evicted and then the new item is
            // added.
            while (!items.isEmpty() && items.size() >= capacity) {
                T evict = items.poll();
                if (listener != null) {
                    listener.onEvicted(evict);
                }
            }
            items.add(item);
        }
    }

    /**
     * 先进先出数据方式, 一次性取出所有元素
     *
     * @return 队列列表
     */
    public List<T> drainAll() {
        final List<T> results = new ArrayList<>(items.size());
        T item;
        // null items are never stored, because add rejects them, so a null peek means the queue is
        // empty.
        while ((item = items.peek()) != null) {
            results.add(items.poll());
        }

        return results;
    }

    /**
     * 先进先出方式获取第一个数据
     *
     * @return 首元素
     */
    public T poll() {

        return items.pollFirst();
    }

    public int size() {

        return items.size();
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        items.clear();
    }
}
