package unnamed;

/**
 * Marker interface with no members, tagging precision settings page components.
 */
public interface PrecisionSettingsMarker {}
