package unnamed;

/**
 * Marker interface with no members of its own, tagging precision settings page components.
 */
public interface PrecisionSettingsMarker extends PageComponent {}
