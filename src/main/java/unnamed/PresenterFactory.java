/*
 * Chooses a display value: a decimal presenter when isDecimal is true, otherwise a number
 * presenter.
 */
package unnamed;

public class PresenterFactory {
    public static DisplayValue createPresenter(Collection2 numberedEntity) {
        if (numberedEntity.isDecimal()) {
            return new DecimalDisplayValue((DecimalValueSource)numberedEntity);
        }
        return NumberDisplayValue.create((NumberedEntity)numberedEntity);
    }
}
