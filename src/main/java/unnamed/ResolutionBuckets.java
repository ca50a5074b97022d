/*
 * Groups camera output sizes by video quality and aspect ratio. The constructor makes an empty
 * list for every quality paired with each ratio index and with -1, puts the given per-quality
 * target sizes in the -1 lists, files each supported size by its height range and ratio, then
 * sorts every list whose quality has a target.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResolutionBuckets {

	/**
	 * Inclusive height bounds; heights of 240 or less, 1440 to 2159, or 4320 and up fall in no
	 * range, so sizes such as 2560x1440 are dropped.
	 */
	public static final HashMap<VideoQuality, Range<Integer>> HEIGHT_RANGES = new HashMap<>();

	public static final HashMap<Integer, Rational> ASPECT_RATIOS;

	/**
	 * Keyed by quality plus ratio index; index -1 holds the target size for that quality instead
	 * of supported sizes.
	 */
	public final HashMap<BucketKey, List<Size>> buckets = new HashMap<>();

	public static abstract class BucketKey {

		public abstract int getIndex();

		public abstract VideoQuality getQuality();
	}

	static {
		HEIGHT_RANGES.put(VideoQuality.UHD, Range.create(2160, 4319));
		HEIGHT_RANGES.put(VideoQuality.FHD, Range.create(1080, 1439));
		HEIGHT_RANGES.put(VideoQuality.HD, Range.create(720, 1079));
		HEIGHT_RANGES.put(VideoQuality.SD, Range.create(241, 719));
		ASPECT_RATIOS = new HashMap<>();
		ASPECT_RATIOS.put(0, AspectRatios.FOUR_THREE);
		ASPECT_RATIOS.put(1, AspectRatios.SIXTEEN_NINE);
	}

	public ResolutionBuckets(List<Size> list, HashMap<VideoQuality, Size> hashMap) {
		for (VideoQuality quality : HEIGHT_RANGES.keySet()) {
			buckets.put(new QualityRatioKey(quality, -1), new ArrayList<>());
			for (Integer ratioKey : ASPECT_RATIOS.keySet()) {
				int ratioIndex = ratioKey;
				buckets.put(new QualityRatioKey(quality, ratioIndex), new ArrayList<>());
			}
		}
		for (Map.Entry<VideoQuality, Size> entry : hashMap.entrySet()) {
			// requireNonNull throws if the target map names a quality that has no height range,
			// since no list was made for it.
			List<Size> sizes = buckets.get(new QualityRatioKey(entry.getKey(), -1));
			Objects.requireNonNull(sizes);
			sizes.add(entry.getValue());
		}
		for (Size size : list) {
			VideoQuality quality = null;
			for (Map.Entry<VideoQuality, Range<Integer>> entry : HEIGHT_RANGES.entrySet()) {
				// The ranges do not overlap, so at most one quality matches a given height.
				if (entry.getValue().contains(Integer.valueOf(size.getHeight()))) {
					quality = entry.getKey();
					break;
				}
			}
			if (quality != null) {
				Integer ratioKey = null;
				for (Map.Entry<Integer, Rational> entry : ASPECT_RATIOS.entrySet()) {
					// A size matching neither ratio within SizeUtils.TOLERANCE_SIZE is skipped
					// even when its height fits.
					if (AspectRatios.fitsAspectRatio(size, entry.getValue(), SizeUtils.TOLERANCE_SIZE)) {
						ratioKey = entry.getKey();
						break;
					}
				}
				if (ratioKey == null) {
					continue;
				}
				int ratioIndex = ratioKey;
				List<Size> sizes = buckets.get(new QualityRatioKey(quality, ratioIndex));
				Objects.requireNonNull(sizes);
				sizes.add(size);
			}
		}
		for (Map.Entry<BucketKey, List<Size>> entry : buckets.entrySet()) {
			// Every list for a quality, ratio lists and the -1 list alike, is ordered against that
			// quality's target; lists without a target stay in insertion order.
			Size targetSize = hashMap.get(entry.getKey().getQuality());
			if (targetSize == null) {
				continue;
			}
			Size zeroSize = SizeUtils.ZERO_SIZE;
			int width = targetSize.getWidth();
			// Target area, e.g. 1280x720 gives 921600.
			int area = targetSize.getHeight() * width;
			// closest area to the target size first
			Collections.sort(entry.getValue(), new AreaDistanceComparator(area));
		}
	}
}
