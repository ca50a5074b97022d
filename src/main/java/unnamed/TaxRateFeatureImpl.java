package unnamed;

/**
 * The tax-rate feature this app has; its presence is what the main and settings screens look up.
 */
public class TaxRateFeatureImpl implements TaxRateFeature {
}
