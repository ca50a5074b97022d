package unnamed;

/**
 * The main screen's promo check, looked up from the screen scope once the startup dialogs are done.
 */
public class PromoCheck {
}
