package unnamed;

/**
 * A feature switch; the pro-mode settings also carry the precision and rounding chosen for it.
 */
public interface FeatureFlags {
    boolean isEnabled();

    void setRoundingMode(int roundingMode);

    void setPrecisionMode(PrecisionMode precisionMode);

    boolean isDescriptionShown();

    void toggleProMode();

    PrecisionMode getPrecisionMode();

    int getRoundingMode();

    boolean isProModeOn();
}
