package unnamed;

/**
 * Puts a gap after an item, below it, or around it, as a margin that scales with the item.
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

    public static MarginLayoutItem inset(SceneItem item, float gap) {
        MarginLayoutItem spaced = new MarginLayoutItem(item);
        spaced.marginLeft = gap;
        spaced.marginTop = gap;
        spaced.marginRight = gap;
        spaced.marginBottom = gap;
        return spaced;
    }
}
