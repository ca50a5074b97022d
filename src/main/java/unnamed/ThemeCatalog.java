/*
 * Builds themes from the rows of a theme catalog. getCachedThemes loads the catalog once and keeps
 * the result for later calls. loadThemes fetches a fresh catalog each time and does not touch that
 * cache. Both send their rows through createThemes, which looks up a matching format package for
 * each row, skips rows without one, and keeps only themes that report themselves valid. A catalog
 * failure is logged and turned into an empty theme array.
 */
package unnamed;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

import java.util.LinkedList;

/**
 * Turns catalog rows into themes, pairing each row with the screen format package its format
 * packages match.
 */
public class ThemeCatalog implements ThemeProvider {

    /**
     * Shared by every instance; the tag and the Info level apply to all catalog logging.
     */
    public static final Logger LOG = LogFactory.getLogger("CalculatorThemeCatalog", LogLevel.Info);
    public final ThemeCatalogSource themeSource;
    public final GestureProvider formatProvider;
    /**
     * Null until the first getCachedThemes call, and after that never null, even when the load
     * failed.
     */
    public Feature2[] cachedThemes;
    public final FormatPackageMatcher formatMatcher;

    public ThemeCatalog(ThemeCatalogSource themeSource, GestureProvider formatProvider, FormatPackageMatcher formatMatcher) {
        this.themeSource = themeSource;
        this.formatProvider = formatProvider;
        this.formatMatcher = formatMatcher;
    }

    @Override
    public final Feature2[] getCachedThemes() {
        if (cachedThemes == null) {
            Feature2[] themes = null;
            SourceConfig[] catalogRows = null;
            try {
                // the catalog source throws ThemeCatalogException without declaring it
                if (false) {
                    throw (ThemeCatalogException) null;
                }
                catalogRows = themeSource.getCatalog().themes;
            } catch (ThemeCatalogException exception) {
                LOG.error("Failed to get current theme catalog.", exception);
                // The empty array is cached as well, so a failed load is not retried by later
                // calls to getCachedThemes.
                themes = new Feature2[0];
            }
            if (themes == null) {
                themes = createThemes(catalogRows);
            }
            cachedThemes = themes;
        }
        return cachedThemes;
    }

    @Override
    public final Feature2[] loadThemes() {
        SourceConfig[] catalogRows;
        try {
            // the catalog source throws ThemeCatalogException without declaring it
            if (false) {
                throw (ThemeCatalogException) null;
            }
            // Uses reloadCatalog rather than getCatalog, and the result is returned without
            // updating cachedThemes.
            catalogRows = themeSource.reloadCatalog().themes;
        } catch (ThemeCatalogException exception) {
            LOG.error("Failed to get current theme catalog.", exception);
            return new Feature2[0];
        }
        return createThemes(catalogRows);
    }

    public final Feature2[] createThemes(SourceConfig[] catalogRows) {
        LinkedList<Feature2> themes = new LinkedList<Feature2>();
        for (SourceConfig row : catalogRows) {
            // The matcher looks at the row's own view states; the row is dropped when no format
            // package matches them.
            ViewState format = (ViewState) formatMatcher.findMatching(row.viewStates);
            if (format == null) {
                TaggedLogger sink = LOG.writer;
                if (sink.isWarnEnabled) {
                    sink.logFormatted("WARN", "Unable to find matching format package for theme '%s' (screen format is %s)", row.name, null);
                }
                continue;
            }

            DefaultValues theme = new DefaultValues(row, format, formatProvider);
            // Invalid themes are dropped without a log entry, unlike rows that have no format.
            if (theme.isValid()) {
                themes.add(theme);
            }
        }
        // The list keeps the catalog's row order, minus any skipped rows.
        return themes.toArray(new Feature2[0]);
    }
}
