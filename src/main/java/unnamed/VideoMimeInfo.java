/*
 * Immutable value holding a video mime type, a profile number and an optional compatible encoder
 * profile. equals and hashCode agree on all three fields. equals accepts any AbstractVideoMimeInfo
 * and reads the other side through its getters.
 */
package unnamed;

public final class VideoMimeInfo extends AbstractVideoMimeInfo {
    public final String mimeType;
    public final int profile;
    public final EncoderProfilesInfo.VideoProfile compatibleVideoProfile;

    public VideoMimeInfo(String mimeType, int profile, EncoderProfilesInfo.VideoProfile compatibleVideoProfile) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.compatibleVideoProfile = compatibleVideoProfile;
    }

    @Override
    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public final int getProfile() {
        return this.profile;
    }

    @Override
    public final EncoderProfilesInfo.VideoProfile getCompatibleVideoProfile() {
        return this.compatibleVideoProfile;
    }

    @Override
    public final String toString() {
        return "VideoMimeInfo{mimeType=" + this.mimeType + ", profile=" + this.profile + ", compatibleVideoProfile=" + this.compatibleVideoProfile + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality crosses implementations: any AbstractVideoMimeInfo with the same three values
        // matches.
        if (!(obj instanceof AbstractVideoMimeInfo)) {
            return false;
        }
        AbstractVideoMimeInfo other = (AbstractVideoMimeInfo) obj;
        // mimeType is dereferenced directly, so it must be non-null here and in hashCode.
        if (!this.mimeType.equals(other.getMimeType()) || this.profile != other.getProfile()) {
            return false;
        }
        EncoderProfilesInfo.VideoProfile videoProfile = this.compatibleVideoProfile;
        // Two null compatible profiles are equal, but null against non-null is not.
        if (videoProfile == null) {
            if (other.getCompatibleVideoProfile() != null) {
                return false;
            }
        } else if (!videoProfile.equals(other.getCompatibleVideoProfile())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in by XOR and multiplication with the constant 1000003, with
        // int overflow wrapping, and a null compatible profile adds 0.
        int hashCode = (((this.mimeType.hashCode() ^ 1000003) * 1000003) ^ this.profile) * 1000003;
        EncoderProfilesInfo.VideoProfile videoProfile = this.compatibleVideoProfile;
        return hashCode ^ (videoProfile == null ? 0 : videoProfile.hashCode());
    }

    public static final class Builder extends AbstractVideoMimeInfo.BaseBuilder {
        public String mimeType;
        /**
         * Boxed, so an unset profile stays null instead of 0.
         */
        public Integer profile;
        public EncoderProfilesInfo.VideoProfile compatibleVideoProfile;
    }
}
