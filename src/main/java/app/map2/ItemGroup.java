/*
 * An identified group of items that takes updated item data as a list and can be removed.
 */
package app.map2;

import com.didi.common.map.model.Item;

import java.util.List;

public interface ItemGroup {
    String getId();

    void updateData(List<Item> items);

    void remove();
}
