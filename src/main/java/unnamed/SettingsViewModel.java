package unnamed;

/**
 * Told of each user action on a settings or solution screen.
 */
public interface SettingsViewModel {
    void trackAction();
}
