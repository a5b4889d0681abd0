/*
 * Holds a string key paired with an item in public mutable fields; toString returns the key alone,
 * so anything rendering the object shows only its key.
 */
package app.pair;

import com.didi.map.outer.model.eertheetrunhteddhroryfejffryc_2;

public class KeyedItem {
    public String key;

    public eertheetrunhteddhroryfejffryc_2 item;
    public KeyedItem(String key, eertheetrunhteddhroryfejffryc_2 item) {
        this.key = key;
        this.item = item;
    }
    public String getKey() {
        return this.key;
    }
    public eertheetrunhteddhroryfejffryc_2 getItem() {
        return this.item;
    }
    @Override
    public String toString() {
        return this.key;
    }
}
