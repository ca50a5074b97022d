package unnamed;

/**
 * The Themes feature of the main screen; the drawer shows its item when the screen scope gives it.
 */
public class ThemesFeature {
}
