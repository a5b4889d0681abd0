/*
 * Keeps a set of listeners for each key and passes each dispatched key and value to every listener
 * registered for that key. The map and each per-key set have their own locks. A key's set is
 * created on its first add and stays in the map after its last listener is removed. Null keys or
 * null listeners are ignored.
 */
package listener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 带key的事件监听注册器
 * @param <K> 事件的Key
 * @param <V> 事件的Value
 */
public abstract class KeyedListenerRegistry<K,V> {
    public final Map<K, Set<KeyedListener<? super K, ? super V>>> listenersByKey = new HashMap<K, Set<KeyedListener<? super K, ? super V>>>(24);

    public void dispatch(K key,V value){
        if(key == null){
            return;
        }
        Set listeners;
        synchronized (listenersByKey){
            listeners = listenersByKey.get(key);
        }
        if(listeners == null){
            return;
        }
        Set copy;
        synchronized (listeners){
            // Listeners run on a snapshot taken under the set's lock, so they may add or remove
            // listeners during dispatch; such changes apply from the next dispatch.
            copy = new HashSet(listeners);
        }
        Iterator iterator = copy.iterator();

        while(iterator.hasNext()) {
            KeyedListener cb = (KeyedListener)iterator.next();
            cb.onEvent(key, value);
        }
    }

    public boolean removeListener(K key, KeyedListener<? super K, ? super V> listener) {
        if(key != null && listener != null) {
            Set listeners;
            synchronized(listenersByKey) {
                listeners = listenersByKey.get(key);
            }

            if(listeners == null) {
                return false;
            } else {
                synchronized(listeners) {
                    return listeners.remove(listener);
                }
            }
        } else {
            return false;
        }
    }

    public boolean addListener(K key, KeyedListener<? super K, ? super V> listener) {
        if(key != null && listener != null) {
            Object listeners;
            synchronized(listenersByKey) {
                listeners = (Set)listenersByKey.get(key);
                // Created under the map lock, so two concurrent first adds for one key share a
                // single set.
                if(listeners == null) {
                    listeners = new HashSet();
                    listenersByKey.put(key, (Set<KeyedListener<? super K, ? super V>>) listeners);
                }
            }

            synchronized(listeners) {
                // Returns false if this listener was already registered for the key, since the set
                // holds no duplicates.
                return ((Set)listeners).add(listener);
            }
        } else {
            return false;
        }
    }
}
