package unnamed;

/**
 * The grand total indicator of this calculator: the fraction calculator has none, so it is off.
 */
public class ModuleXPresenter implements DisplaySettings {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public TapeStatus getTapeStatus() {
        return TapeStatus.OFF;
    }

    /**
     * The grand total is off in this app and its settings row is not shown, so there is nothing
     * to store.
     */
    @Override
    public void setGrandTotalIndicator(TapeStatus tapeStatus) {
    }
}
