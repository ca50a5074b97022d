package unnamed;

/**
 * A keypad of the screen, made with the layout builder from a set of number keys and laid out
 * by its scheme.
 */
public abstract class StyledLayout {
    public final LayoutBuilder layoutBuilder;
    public final KeyBinding.NumberKeys keys;
    public final LayoutScheme layoutScheme;

    public StyledLayout(LayoutBuilder layoutBuilder, KeyBinding.NumberKeys keys) {
        this(layoutBuilder, keys, null);
    }

    public StyledLayout(LayoutBuilder layoutBuilder, KeyBinding.NumberKeys keys, LayoutScheme layoutScheme) {
        this.layoutBuilder = layoutBuilder;
        this.keys = keys;
        this.layoutScheme = layoutScheme;
    }
}
