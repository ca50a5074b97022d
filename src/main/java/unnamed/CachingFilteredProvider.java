/*
 * Profile source that wraps another one and exposes only the video entries matching a dynamic
 * range, computing each index's filtered set once and keeping it in a map for later hasProfile and
 * getProfiles calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class CachingFilteredProvider implements ProfileSource {
    public final ProfileSource delegate;
    public final DynamicRange dynamicRange;
    public final HashMap cache = new HashMap<>();

    public CachingFilteredProvider(ProfileSource delegate, DynamicRange filter) {
        this.delegate = delegate;
        dynamicRange = filter;
    }

    @Override
    public final boolean hasProfile(int index) {
        if (!delegate.hasProfile(index)) {
            return false;
        }
        return getFiltered(index) != null;
    }

    @Override
    public final ProfileSet getProfiles(int index) {
        return getFiltered(index);
    }

    public final ProfileSet getFiltered(int index) {
        HashMap hashMap = cache;
        Integer num = index;
        // containsKey rather than a null check on get, because null is stored for indexes whose
        // entries all filter out.
        if (hashMap.containsKey(num)) {
            return (ProfileSet) hashMap.get(num);
        }
        ImmutableProfileSet filtered = null;
        if (delegate.hasProfile(index)) {
            ProfileSet itemProvider = delegate.getProfiles(index);
            if (itemProvider != null) {
                ArrayList arrayList = new ArrayList<>();
                for (ProfileSet.VideoEntry entry : itemProvider.getVideoEntries()) {
                    if (RangeMatcher.matches(entry, dynamicRange)) {
                        arrayList.add(entry);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // Duration, format and audio entries are carried over as they are and only
                    // video entries are filtered; with three video entries of which one matches,
                    // the result holds that one entry.
                    filtered = ProfileSet.Immutable.create(itemProvider.getDuration(), itemProvider.getFileFormat(), itemProvider.getAudioEntries(), arrayList);
                }
            }
            // Only reached when the delegate has the index, so a null stored here means no
            // matching entries, not a missing index.
            hashMap.put(num, filtered);
        }
        return filtered;
    }
}
