/*
 * A keyed store on a map object, addressed both by ItemKey and by String keys: items can be added
 * with Options, selected, queried and removed, and string keys can hold flags or Options values.
 * Several methods return a boolean, and every method declares MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.ItemKey;
import com.didi.common.map.model.Options;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface ValueStore extends MapObject {
    boolean setFlag(String key, boolean flag) throws MapNotExistApiException;

    boolean addItem(ItemKey itemKey, Options options) throws MapNotExistApiException;

    boolean containsKey(String key) throws MapNotExistApiException;

    void removeItem(ItemKey itemKey) throws MapNotExistApiException;

    void setEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isSelected(ItemKey itemKey) throws MapNotExistApiException;

    boolean containsName(String msg) throws MapNotExistApiException;

    /**
     * The bulk add takes only keys, with no Options, unlike addItem.
     */
    void addItems(List<ItemKey> itemKeys) throws MapNotExistApiException;

    boolean contains(ItemKey itemKey) throws MapNotExistApiException;

    boolean putValue(String key, Options value) throws MapNotExistApiException;

    void removeKey(String name) throws MapNotExistApiException;

    boolean setItemSelected(ItemKey itemKey, boolean selected) throws MapNotExistApiException;

    List<String> getKeys() throws MapNotExistApiException;

    void setReadOnly(boolean readOnly) throws MapNotExistApiException;
}
