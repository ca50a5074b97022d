package unnamed;

/**
 * The drawables of a key in its states: normal, pressed, and the secondary look with its pressed
 * state (both null when the key has no secondary look).
 */
public interface ColorSet {
    ThemeColor first();

    ThemeColor second();

    ThemeColor third();

    ThemeColor fourth();
}
