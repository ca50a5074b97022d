package unnamed;

/**
 * Loads or creates the persisted calculator state.
 */
public interface PreferencesFactory {
    CalculatorPreferences get();
}
