package unnamed;

/**
 * Which of a theme's two colour sets to read.
 */
public enum ThemeVariant {
    PRIMARY,
    SECONDARY
}
