/*
 * Callback contract for the removal of an item set and for changes to its items, with a shared
 * defaults instance ready to use.
 */
package unnamed;

import java.util.List;

public interface ItemListener {
    DefaultItemListener defaults = new DefaultItemListener();

    void onItemRemoved(ItemSet itemSet);

    void onItemsChanged(ItemSet itemSet, List<Item> items);
}
