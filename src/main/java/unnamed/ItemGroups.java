/*
 * Holds two final references, one to a list of group items and one to a list of group entries,
 * stored as passed in.
 */
package unnamed;

import java.util.List;

public final class ItemGroups {
    public final List<GroupItem> items;
    public final List<GroupEntry> entries;

    public ItemGroups(List<GroupItem> items, List<GroupEntry> entries) {
        this.items = items;
        this.entries = entries;
    }

}
