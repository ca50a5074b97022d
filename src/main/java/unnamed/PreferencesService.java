package unnamed;

/**
 * The ThemeService registered by AppServicesModule.
 */
public class PreferencesService implements ThemeService {
}
