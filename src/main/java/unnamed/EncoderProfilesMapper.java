/*
 * Converts a platform EncoderProfiles into the app's EncoderProfilesInfo. It copies the default
 * duration and recommended file format, and maps each audio and video profile to a data object in
 * the same order. All four values then go to EncoderProfilesFactory.
 */
package unnamed;

import android.media.EncoderProfiles;

import java.util.ArrayList;
import java.util.List;

public final class EncoderProfilesMapper {
    
    public static EncoderProfilesInfo toProfilesInfo(EncoderProfiles encoderProfilesInfo) {
        int defaultDurationSeconds = encoderProfilesInfo.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfilesInfo.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfilesInfo.getAudioProfiles();
        ArrayList toMutableList = new ArrayList<>();
        // Each audio entry keeps its codec, media type, bitrate, sample rate, channel count and
        // profile.
        for (EncoderProfiles.AudioProfile it : audioProfiles) {
            int codec = it.getCodec();
            String mediaType = it.getMediaType();
            AudioProfileData target2 = new AudioProfileData(codec, mediaType, it.getBitrate(), it.getSampleRate(),
                    it.getChannels(), it.getProfile());
            toMutableList.add(target2);
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfilesInfo.getVideoProfiles();
        ArrayList targetVideoList = new ArrayList<>();
        // Each video entry also carries frame rate, width, height, bit depth, chroma subsampling
        // and HDR format; an empty source list gives an empty list.
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            EncoderProfiles.VideoProfile it2 = videoProfile;
            int codec2 = it2.getCodec();
            String mediaType2 = it2.getMediaType();
            VideoProfileData anonymousVideoProfile = new VideoProfileData(codec2,
                    mediaType2, it2.getBitrate(), it2.getFrameRate(), it2.getWidth(), it2.getHeight(),
                    it2.getProfile(), it2.getBitDepth(), it2.getChromaSubsampling(), it2.getHdrFormat());
            targetVideoList.add(anonymousVideoProfile);
        }
        EncoderProfilesInfo produced = EncoderProfilesFactory.INSTANCE.create(
                defaultDurationSeconds, recommendedFileFormat, toMutableList, targetVideoList);
        return produced;
    }
    
}
