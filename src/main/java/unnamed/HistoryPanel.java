package unnamed;

/**
 * Holds one layout of a history row, placed by the alignment in the space the panel is given.
 * Hiding the panel hides every view in it.
 */
public class HistoryPanel extends Request {
    public final Alignment alignment;

    public HistoryPanel(SceneItem content, Alignment alignment) {
        super(null, "HistoryPanel");
        this.alignment = alignment;
        add(content);
    }

    @Override
    public Dimensions adjustOffset(Dimensions size) {
        for (ChildEntry entry : this.entries) {
            new AlignmentBox(entry.item, this.alignment).fit(size);
        }
        return size;
    }

    @Override
    public void setVisibility(Visibility visibility) {
        for (ChildEntry entry : this.entries) {
            show(entry.item, visibility);
        }
    }

    public static void show(SceneItem item, Visibility visibility) {
        item.setVisibility(visibility);
        if (item instanceof Request) {
            for (Request.ChildEntry entry : ((Request) item).entries) {
                show(entry.item, visibility);
            }
        } else if (item instanceof LayoutNode) {
            show(((LayoutNode) item).root, visibility);
        }
    }
}
