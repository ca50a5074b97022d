package unnamed;

/**
 * The grand total indicator of this calculator: the fraction calculator has none, so it starts off.
 */
public class ModuleXPresenter implements DisplaySettings {
    private TapeStatus tapeStatus = TapeStatus.OFF;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public TapeStatus getTapeStatus() {
        return tapeStatus;
    }

    @Override
    public void setGrandTotalIndicator(TapeStatus tapeStatus) {
        this.tapeStatus = tapeStatus;
    }
}
