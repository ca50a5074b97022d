package unnamed;

/**
 * A typeface loaded once and handed out as the theme's font.
 */
public interface TypefaceSource extends FontResource {
}
