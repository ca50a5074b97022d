/*
 * Builds a File from the holder's directory and suffix, registers it on the holder through
 * attachFile, and returns it.
 */
package unnamed;

import java.io.File;

public final class CacheFileProvider extends Lambda implements Function0 {
    public final Coordinator holder;
    public CacheFileProvider(Coordinator holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // No separator is inserted, so a directory /data/cache with suffix .lock gives
        // /data/cache.lock, which sits beside the directory rather than inside it.
        File file = new File(this.holder.directory.getAbsolutePath() + this.holder.suffix);
        Coordinator.attachFile(holder,file);
        return file;
    }
}
