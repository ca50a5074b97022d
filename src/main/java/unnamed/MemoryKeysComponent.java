package unnamed;

/**
 * The row of memory keys above the keypads of the default layout: memory clear, recall, add and
 * subtract, spaced like the operation keys.
 */
public class MemoryKeysComponent extends ContentLayout {
    public final SceneItem[] keys;

    public MemoryKeysComponent(LayoutBuilder builder) {
        this(builder, new SceneItem[4]);
    }

    private MemoryKeysComponent(LayoutBuilder builder, SceneItem[] keys) {
        super(createRow(builder, keys));
        this.keys = keys;
    }

    private static ExactRowLayout createRow(LayoutBuilder builder, SceneItem[] keyItems) {
        // The keys sit in a group view of their own, so hiding the row hides them.
        ExactRowLayout row = new ExactRowLayout(builder.createLayout(false), "MemoryKeys");
        Key[] keys = {Images.MEMORY_CLEAR_KEY, Images.MEMORY_RECALL_KEY, Images.MEMORY_PLUS_KEY, Images.MEMORY_MINUS_KEY};
        for (int i = 0; i < keys.length; i++) {
            SceneItem key = new ImageElement(builder.createImage(keys[i], ScaleMode.FitCenter), keys[i].name).scale(127, 100);
            keyItems[i] = key;
            // The last key gets no gap of 16 after it.
            row.add(i < keys.length - 1 ? Spacing.spaceAfter(key, 16) : key);
        }
        return row;
    }

    /**
     * MC, MR, M+ and M− run the memory commands of the keys.
     */
    @Override
    public final void attachView(LayoutContext context, ViewHolder<?> presenter) {
        CalculatorBindings bindings = ((ActivityWrapper) presenter).delegate;
        Binding[] commands = {bindings.getMemoryClear(), bindings.getMemoryRecall(), bindings.getMemoryPlus(), bindings.getMemoryMinus()};
        for (int i = 0; i < commands.length; i++) {
            ((ScaledImageView) this.keys[i].getView()).addPreLayoutHandler(context, commands[i]);
        }
    }
}
