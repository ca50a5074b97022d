package unnamed;

import java.util.List;

/**
 * The listener that lets item changes pass without acting on them.
 */
public class DefaultItemListener implements ItemListener {
    @Override
    public void onItemRemoved(ItemSet itemSet) {
    }

    @Override
    public void onItemsChanged(ItemSet itemSet, List<Item> items) {
    }
}
