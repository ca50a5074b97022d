package unnamed;

/**
 * The Help feature of the main screen; the drawer shows its item when the screen scope gives it.
 */
public class HelpFeature {
}
