package unnamed;

/**
 * How the pro rows (grand total, tax rate) show: usable, dimmed but clickable (a click offers the
 * purchase), or greyed out.
 */
public enum TaxRateVisibility {
    ENABLED,
    DISABLED_CLICKABLE,
    DISABLED
}
