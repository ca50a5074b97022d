package unnamed;

/**
 * Where the screen's assets lie inside the app's assets.
 */
public class AssetSettings {
    public final String folder = "fonts";
}
