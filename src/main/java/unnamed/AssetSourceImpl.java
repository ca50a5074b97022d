package unnamed;

import android.content.res.AssetManager;

/**
 * The assets of one folder of the app's asset manager.
 */
public class AssetSourceImpl implements AssetSource {
    public final AssetManager assets;
    public final String folder;

    public AssetSourceImpl(AssetManager assets, String folder) {
        this.assets = assets;
        this.folder = folder;
    }
}
