package unnamed;

/**
 * The app's assets as the screen container offers them.
 */
public interface AssetSource {
}
