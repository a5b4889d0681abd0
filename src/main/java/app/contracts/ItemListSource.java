/*
 * Contract that returns a list of Item objects, each holding a public key and value string.
 */
package app.contracts;

import java.util.List;

public interface ItemListSource {
    class Item {
        public String key;
        public String value;
    }

    List<Item> getItems();
}
