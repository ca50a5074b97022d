package unnamed;

/**
 * The fraction calculator's mode: it has the Photocalc entry, not the pro-mode rows.
 */
public class ModuleWPresenter implements ModuleW {
    @Override
    public Mode getMode() {
        return Mode.PHOTOCALC;
    }
}
