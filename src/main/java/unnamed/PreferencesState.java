package unnamed;

/**
 * Key of the app container's persistent state.
 */
public interface PreferencesState {
}
