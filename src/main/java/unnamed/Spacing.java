package unnamed;

/**
 * Puts a gap after, before, below or above an item, or around it, as a margin that scales with the
 * item.
 */
public final class Spacing {
    public static MarginLayoutItem spaceAfter(SceneItem item, float gap) {
        MarginLayoutItem spaced = new MarginLayoutItem(item);
        spaced.marginRight = gap;
        return spaced;
    }

    public static MarginLayoutItem spaceBelow(SceneItem item, float gap) {
        MarginLayoutItem spaced = new MarginLayoutItem(item);
        spaced.marginBottom = gap;
        return spaced;
    }

    /**
     * A gap before the item (left of it).
     */
    public static MarginLayoutItem spaceBefore(SceneItem item, float gap) {
        MarginLayoutItem spaced = new MarginLayoutItem(item);
        spaced.marginLeft = gap;
        return spaced;
    }

    /**
     * A gap above the item, which moves it down by the gap (up, for a negative gap).
     */
    public static MarginLayoutItem spaceAbove(SceneItem item, float gap) {
        MarginLayoutItem spaced = new MarginLayoutItem(item);
        spaced.marginTop = gap;
        return spaced;
    }

    public static MarginLayoutItem inset(SceneItem item, float gap) {
        MarginLayoutItem spaced = new MarginLayoutItem(item);
        spaced.marginLeft = gap;
        spaced.marginTop = gap;
        spaced.marginRight = gap;
        spaced.marginBottom = gap;
        return spaced;
    }
}
