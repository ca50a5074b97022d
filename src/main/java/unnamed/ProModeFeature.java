package unnamed;

/**
 * The pro mode as the drawer's switch sees it.
 */
public class ProModeFeature {
    public final ProModeSettings settings;

    public ProModeFeature(ProModeSettings settings) {
        this.settings = settings;
    }

    public boolean isEnabled() {
        return this.settings.isEnabled();
    }

    /**
     * The switch may turn pro mode over while pro mode is available.
     */
    public boolean isSwitchAllowed() {
        return this.settings.isEnabled();
    }

    public boolean isProModeOn() {
        return this.settings.isProModeOn();
    }
}
