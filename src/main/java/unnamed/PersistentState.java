package unnamed;

/**
 * The app container's persistent state.
 */
public class PersistentState implements PreferencesState {
}
