package unnamed;

/**
 * How an image of the screen is fitted into its frame.
 */
public enum ScaleMode {
    FitCenter,
    FitLeftCenter,
    FitRightCenter,
    FitXy
}
