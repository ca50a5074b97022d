package unnamed;

/**
 * A drawable of the current theme, known by its resource name.
 */
public interface ThemeColor {
    String getName();
}
