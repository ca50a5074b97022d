package unnamed;

/**
 * The pro-mode toggle of the main screen. Each visibility flag says whether it shows while pro
 * mode is on or off; the activity shows or hides it on a subscription change and passes it the
 * current mode.
 */
public abstract class ProModeToggleComponent implements LayoutHost {
    public final ProModeSettings settings;
    public Boolean shownWhenActive;
    public Boolean shownWhenInactive;

    public ProModeToggleComponent(ProModeSettings settings) {
        this.settings = settings;
    }

    public abstract void show();

    public abstract void hide();

    public abstract void setMode(ModuleW.Mode mode);
}
