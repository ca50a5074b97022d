package unnamed;

import java.util.ArrayList;

/**
 * The listeners registered on an item, called in the order they were added.
 */
public class ListenerList<T> {
    public final ArrayList<T> items = new ArrayList<>();
}
