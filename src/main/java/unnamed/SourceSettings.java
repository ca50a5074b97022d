package unnamed;

/**
 * Settings of a theme-catalogue row; the built-in rows have none.
 */
public class SourceSettings {
}
