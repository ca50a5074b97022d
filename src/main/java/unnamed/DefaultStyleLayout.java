/*
 * A StyledLayout whose one-argument constructor applies KeyBinding.integerKey as the style; the
 * three-argument form passes style and scheme straight through.
 */
package unnamed;

public class DefaultStyleLayout extends StyledLayout {
    public static final KeyBinding.NumberKeys DEFAULT_STYLE = KeyBinding.integerKey;

    public DefaultStyleLayout(LayoutBuilder builder) {
        super(builder, DEFAULT_STYLE);
    }

    public DefaultStyleLayout(LayoutBuilder builder, KeyBinding.NumberKeys style, LayoutScheme layoutScheme) {
        super(builder, style, layoutScheme);
    }
}
