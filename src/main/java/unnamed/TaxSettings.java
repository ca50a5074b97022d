package unnamed;

/**
 * The tax rate setting the TAX+ and TAX- keys use.
 */
public interface TaxSettings {
    boolean isEnabled();

    DecimalNumber getTaxRate();

    void setTaxRate(DecimalNumber taxRate);
}
