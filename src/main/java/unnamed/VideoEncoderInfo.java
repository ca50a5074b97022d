/*
 * Video encoder info whose constructor passes the MediaCodecInfo and string to CodecEncoderInfo,
 * which can throw InvalidConfigException.
 */
package unnamed;

import android.media.MediaCodecInfo;

import androidx.camera.video.internal.encoder.InvalidConfigException;

public final class VideoEncoderInfo extends CodecEncoderInfo {
    public VideoEncoderInfo(MediaCodecInfo mediaCodecInfo, String str) throws InvalidConfigException {
        super(mediaCodecInfo, str);
    }
}
