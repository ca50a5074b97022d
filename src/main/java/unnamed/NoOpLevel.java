package unnamed;

/**
 * The mode controller of an app without modes: it keeps no mode and is never enabled.
 */
public class NoOpLevel implements ModeController {
    @Override
    public void setMode(int mode) {
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
