package unnamed;

/**
 * The quality an image of the screen is loaded in.
 */
public enum ImageQuality {
    High,
    Normal
}
