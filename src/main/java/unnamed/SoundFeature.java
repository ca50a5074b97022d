package unnamed;

/**
 * Key under which the sound feature is registered; the settings screen only checks that it is
 * there.
 */
public interface SoundFeature {
}
