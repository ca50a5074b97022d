package unnamed;

/**
 * The Settings feature of the main screen; the drawer shows its item when the screen scope gives it.
 */
public class SettingsFeature {
}
