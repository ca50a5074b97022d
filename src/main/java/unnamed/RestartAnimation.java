package unnamed;

/**
 * The transition a restart of the main screen asks for: slide up, fade, or none.
 */
public enum RestartAnimation {
    SLIDE_UP,
    FADE,
    NONE
}
