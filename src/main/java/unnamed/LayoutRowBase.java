package unnamed;

/**
 * Shows one history entry in a scene laid out in the card's content area: bind writes the entry
 * into the scene's views and reports whether anything changed.
 */
public abstract class LayoutRowBase {
    /**
     * The scene's root; its transform is the size the content area takes.
     */
    public SceneItem contentView;

    public abstract boolean applyState(HistoryEntry entry);

    public final boolean bind(HistoryEntry entry) {
        return applyState(entry);
    }

    /**
     * Lays the scene out again at its current size and places it in its view.
     */
    public final void updateLayout() {
        contentView.reset();
    }
}
