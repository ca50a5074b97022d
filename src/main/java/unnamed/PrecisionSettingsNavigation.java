package unnamed;

/**
 * Exposes the three tabs of the precision settings: primary, secondary and tertiary.
 */
public interface PrecisionSettingsNavigation extends ResponseSource {
    NavigationTab getPrimaryTab();

    NavigationTab getSecondaryTab();

    NavigationTab getTertiaryTab();
}
