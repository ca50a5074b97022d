package unnamed;

/**
 * The theme service of the calculator screen; AppServicesModule registers PreferencesService for it.
 */
public interface ThemeService {
}
