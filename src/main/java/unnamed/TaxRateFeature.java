package unnamed;

/**
 * The pro tax-rate feature; the main and settings screens look it up to know it is there.
 */
public interface TaxRateFeature {
}
