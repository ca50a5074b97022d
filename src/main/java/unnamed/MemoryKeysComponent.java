package unnamed;

/**
 * The row of memory keys above the keypads of the default layout: memory clear, recall, add and
 * subtract, spaced like the operation keys.
 */
public class MemoryKeysComponent extends ContentLayout {
    public MemoryKeysComponent(LayoutBuilder builder) {
        super(createRow(builder));
    }

    private static ExactRowLayout createRow(LayoutBuilder builder) {
        // The keys sit in a group view of their own, so hiding the row hides them.
        ExactRowLayout row = new ExactRowLayout(builder.createLayout(false), "MemoryKeys");
        Key[] keys = {Images.MEMORY_CLEAR_KEY, Images.MEMORY_RECALL_KEY, Images.MEMORY_PLUS_KEY, Images.MEMORY_MINUS_KEY};
        for (int i = 0; i < keys.length; i++) {
            SceneItem key = new ImageElement(builder.createImage(keys[i], ScaleMode.FitCenter), keys[i].name).scale(127, 100);
            // The last key gets no gap of 16 after it.
            row.add(i < keys.length - 1 ? Spacing.spaceAfter(key, 16) : key);
        }
        return row;
    }
}
