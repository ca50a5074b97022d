/*
 * Immutable VideoProfile built from ten codec, size and format values, where mediaType must not be
 * null. The getters return the stored values. equals, hashCode and toString each cover all ten
 * fields in one order, so equal VideoProfileProxy objects hash alike.
 */
package unnamed;

public final class VideoProfileProxy extends EncoderProfiles.VideoProfile {
    public final int bitDepth;
    public final int bitrate;
    public final int chromaSubsampling;
    public final int codec;
    public final int frameRate;
    public final int hdrFormat;
    public final int height;
    public final String mediaType;
    public final int profile;
    public final int width;

    /**
     * Parameters arrive in the order codec, mediaType, bitrate, frameRate, width, height, profile,
     * bitDepth, chromaSubsampling, hdrFormat; two int arguments swapped by mistake still compile.
     */
    public VideoProfileProxy(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        // A null mediaType is never stored: Errors.nullPointer is called and then null is thrown,
        // so equals and hashCode can call methods on mediaType.
        if (mediaType == null) {
            Errors.nullPointer("Null mediaType");
            throw null;
        }
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getBitDepth() {
        return this.bitDepth;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getChromaSubsampling() {
        return this.chromaSubsampling;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getCodec() {
        return this.codec;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getFrameRate() {
        return this.frameRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison reads the other object through its getters, so it works against any
        // VideoProfile, not only this class; mediaType uses equals and the rest compare as ints.
        if (!(obj instanceof EncoderProfiles.VideoProfile)) {
            return false;
        }
        EncoderProfiles.VideoProfile other = (EncoderProfiles.VideoProfile) obj;
        return this.codec == other.getCodec() && this.mediaType.equals(other.getMediaType()) && this.bitrate == other.getBitrate() && this.frameRate == other.getFrameRate() && this.width == other.getWidth() && this.height == other.getHeight() && this.profile == other.getProfile() && this.bitDepth == other.getBitDepth() && this.chromaSubsampling == other.getChromaSubsampling() && this.hdrFormat == other.getHdrFormat();
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getHdrFormat() {
        return this.hdrFormat;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getHeight() {
        return this.height;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final String getMediaType() {
        return this.mediaType;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the next field into the running value and multiplies by 1000003, with int
        // overflow wrapping. mediaType contributes its String hashCode, and changing the order of
        // fields changes every hash.
        return ((((((((((((((((((this.codec ^ 1000003) * 1000003) ^ this.mediaType.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.frameRate) * 1000003) ^ this.width) * 1000003) ^ this.height) * 1000003) ^ this.profile) * 1000003) ^ this.bitDepth) * 1000003) ^ this.chromaSubsampling) * 1000003) ^ this.hdrFormat;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getProfile() {
        return this.profile;
    }

    @Override // unnamed.EncoderProfiles.VideoProfile
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final String toString() {
        // Builds VideoProfileProxy{codec=..., ..., hdrFormat=...} with the fields in constructor
        // order; StringBuilderUtils.appendAndBuild receives the last value and the closing brace.
        StringBuilder sb = new StringBuilder("VideoProfileProxy{codec=");
        sb.append(this.codec);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", frameRate=");
        sb.append(this.frameRate);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", bitDepth=");
        sb.append(this.bitDepth);
        sb.append(", chromaSubsampling=");
        sb.append(this.chromaSubsampling);
        sb.append(", hdrFormat=");
        return StringBuilderUtils.appendAndBuild(sb, this.hdrFormat, "}");
    }
}
