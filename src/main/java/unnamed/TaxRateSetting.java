package unnamed;

/**
 * The tax rate (percent) of the TAX+ and TAX- keys, kept in the preferences under the settings
 * screen's key; 0 until one is set.
 */
public class TaxRateSetting implements TaxSettings {
    public static final String KEY = "TaxRateSetting";

    public final PreferenceStore2 preferences;

    public TaxRateSetting(PreferenceStore2 preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public DecimalNumber getTaxRate() {
        return new DecimalNumber(preferences.getStringOrDefault(KEY, "0"));
    }

    @Override
    public void setTaxRate(DecimalNumber taxRate) {
        preferences.putString(KEY, taxRate.value.toPlainString());
    }
}
