package unnamed;

/**
 * The SettingsService registered by AppServicesModule; the application registers its own
 * implementation for it.
 */
public interface HistoryService extends SettingsService {
}
