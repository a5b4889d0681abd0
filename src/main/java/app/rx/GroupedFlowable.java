package app.rx;

import rxcore.Flowable;

import rxannotations.Nullable2;

/**
 * A Flowable that carries the key shared by its items. The key may be null and never changes.
 */
public abstract class GroupedFlowable<K, T> extends Flowable<T> {
    public final K key;

    public GroupedFlowable(@Nullable2 K key) {
        this.key = key;
    }

    /**
     * Returns the key that identifies the group of events for this {@code GroupedFlowable}.
     *
     * @return the key of the group
     */
    @Nullable2
    public K getKey() {
        return key;
    }
}
