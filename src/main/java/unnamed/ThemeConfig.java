/*
 * Immutable pair of style and colors, built directly or through Builder.
 */
package unnamed;

public final class ThemeConfig {

    public final ThemeStyle style;

    public final ThemeColors colors;

    public static final class Builder {

        public ThemeStyle style;

        public ThemeColors colors;

        public Builder() {
            // The no-argument Builder starts from ThemeStyle.DEFAULT with no colors, while
            // Builder(int) leaves both fields null.
            style = ThemeStyle.DEFAULT;
            colors = null;
        }

        public final ThemeConfig build() {
            return new ThemeConfig(style, colors);
        }

        public Builder(int i) {
        }
    }

    public ThemeConfig(ThemeStyle style, ThemeColors colors) {
        this.style = style;
        this.colors = colors;
    }
}
