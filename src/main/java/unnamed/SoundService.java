package unnamed;

/**
 * The key-sound service of the calculator screen; AppServicesModule registers SoundPlayer for it.
 */
public interface SoundService {
}
