package unnamed;

/**
 * A key of the screen, made with the layout builder for its key binding, showing the item its
 * source gives.
 */
public abstract class PlatformAdapterBase {
    public final LayoutBuilder layoutBuilder;
    public final KeyBinding key;

    public PlatformAdapterBase(LayoutBuilder layoutBuilder, KeyBinding key) {
        this.layoutBuilder = layoutBuilder;
        this.key = key;
    }

    public abstract AdapterItem resolveItem(Lifecycle2 source);
}
