package unnamed;

import java.util.List;

/**
 * Picks one item of a list.
 */
public abstract class ListSelector {
    public abstract Object select(List items);
}
