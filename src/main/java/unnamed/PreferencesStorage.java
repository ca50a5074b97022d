package unnamed;

/**
 * Registered by AppServicesModule for PrecisionSettingsMarker.
 */
public class PreferencesStorage {
}
