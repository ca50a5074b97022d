/*
 * A process-wide LRU cache from string keys to MediaCodecInfo that holds at most ten entries.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.LruCache;

public final class MediaCodecCache {
    public static final LruCache<String, MediaCodecInfo> cache = new LruCache<>(10);
}
