package unnamed;

/**
 * How the pro rows (grand total, tax rate) show: DISABLED_CLICKABLE for a free user (dimmed, a click
 * offers the purchase), DISABLED for a paying user (the lock is off: the row is usable and a click
 * opens its dialog). Both ordinals (0, 1) keep the row enabled.
 */
public enum TaxRateVisibility {
    DISABLED_CLICKABLE,
    DISABLED
}
