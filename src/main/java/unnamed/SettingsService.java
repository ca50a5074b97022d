package unnamed;

/**
 * The settings service of the calculator screen; AppServicesModule registers HistoryService for it.
 */
public interface SettingsService {
}
