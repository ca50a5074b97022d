package unnamed;

/**
 * The current theme's resources as the main screen asks for them: the drawable a key names, the
 * pressed-state drawables, the texts and the fonts.
 */
public interface ModuleG {
    ThemeColor getDrawable(Key key);

    ColorSet getStateDrawable(SourcePair key);

    String resolveText(TextResourceKey key);

    String getText(TextLiteral str);

    FontResource getFont(FontSpec key);
}
