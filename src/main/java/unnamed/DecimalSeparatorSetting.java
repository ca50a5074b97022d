package unnamed;

/**
 * The decimal separator chosen in the settings: 1 point, 2 comma.
 */
public interface DecimalSeparatorSetting {
    boolean isEnabled();

    int getValue();

    void setValue(int separator);
}
