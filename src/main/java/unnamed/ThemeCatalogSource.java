package unnamed;

/**
 * The app's theme catalogue: the four calculator themes it ships, each with the default format
 * package.
 */
public class ThemeCatalogSource {
    public static final class Catalog {
        public final SourceConfig[] themes;

        public Catalog(SourceConfig[] themes) {
            this.themes = themes;
        }
    }

    public final Catalog getCatalog() {
        return reloadCatalog();
    }

    public final Catalog reloadCatalog() {
        return new Catalog(new SourceConfig[]{new SourceConfig("calculator_plus"), new SourceConfig("darkulator_plus"),
                new SourceConfig("material_light"), new SourceConfig("material_dark")});
    }
}
