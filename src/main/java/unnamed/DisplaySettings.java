package unnamed;

/**
 * The grand total indicator setting.
 */
public interface DisplaySettings {
    boolean isEnabled();

    TapeStatus getTapeStatus();

    void setGrandTotalIndicator(TapeStatus tapeStatus);
}
