package unnamed;

/**
 * The SoundService registered by AppServicesModule.
 */
public class SoundPlayer implements SoundService {
}
