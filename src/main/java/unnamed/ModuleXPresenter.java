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
}
