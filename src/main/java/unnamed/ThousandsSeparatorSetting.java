package unnamed;

/**
 * The thousands separator chosen in the settings, 1 to 5 in the order of the settings list.
 */
public interface ThousandsSeparatorSetting {
    boolean isEnabled();

    int getValue();

    void setValue(int separator);
}
