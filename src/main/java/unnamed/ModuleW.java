package unnamed;

/**
 * Gives the calculator's mode, which decides the extra toolbar items and overlays the screen
 * builders add.
 */
public interface ModuleW {
    Mode getMode();

    enum Mode {
        NONE,
        PRO_MODE,
        PHOTOCALC
    }
}
