/*
 * Immutable key made of a video quality and an int that getIndex returns, compared by value
 * against any ResolutionBuckets.BucketKey.
 */
package unnamed;

public final class QualityRatioValue extends ResolutionBuckets.BucketKey {

    public final VideoQuality quality;
    public final int aspectRatio;

    public QualityRatioValue(VideoQuality quality, int aspectRatio) {
        // A null quality makes construction throw, so equals and hashCode can call quality methods
        // without a null check.
        if (quality == null) {
            Checks.throwNull("Null quality");
            throw null;
        }
        this.quality = quality;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final VideoQuality getQuality() {
        return quality;
    }

    @Override
    public final int getIndex() {
        return aspectRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ResolutionBuckets.BucketKey) {
            ResolutionBuckets.BucketKey that = (ResolutionBuckets.BucketKey) o;
            return this.quality.equals(that.getQuality())
                    && this.aspectRatio == that.getIndex();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same multiply-then-xor mixing over quality and the int, so equal keys hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= quality.hashCode();
        h$ *= 1000003;
        h$ ^= aspectRatio;
        return h$;
    }

    @Override
    public final String toString() {
        return TextUtil.appendAndBuild(new StringBuilder("QualityRatio{quality=").append(quality)
                .append(", aspectRatio="), aspectRatio, "}");
    }
}
