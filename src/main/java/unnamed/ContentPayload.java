/*
 * Carries content handed to a view, such as app, clipboard, drag-and-drop or autofill input,
 * through one PayloadInfo interface with two implementations. On API 31 and above, NativePayload
 * and NativeBuilder delegate to the platform ContentInfo. Below that, LegacyBuilder collects the
 * fields and LegacyPayload validates and stores them. Builder picks the pair by SDK level, and
 * each PayloadBuilder's build() wraps its result in a new ContentPayload.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

import java.util.Objects;

public final class ContentPayload {

    /**
     * Either a NativePayload or a LegacyPayload, depending on which builder produced it.
     */
    public final PayloadInfo info;

    public ContentPayload(PayloadInfo info) {
        this.info = info;
    }

    @Override
    public final String toString() {
        return info.toString();
    }

    /**
     * Every getter forwards to the wrapped platform ContentInfo, and getContentInfo returns that
     * object as is.
     */
    public static final class NativePayload implements PayloadInfo {
        public final ContentInfo contentInfo;

        public NativePayload(ContentInfo contentInfo) {
            Objects.requireNonNull(contentInfo);
            this.contentInfo = contentInfo;
        }

        @Override
        public final Uri getLinkUri() {
            return contentInfo.getLinkUri();
        }

        @Override
        public final ClipData getClip() {
            return contentInfo.getClip();
        }

        @Override
        public final int getFlags() {
            return contentInfo.getFlags();
        }

        @Override
        public final ContentInfo getContentInfo() {
            return contentInfo;
        }

        @Override
        public final Bundle getExtras() {
            return contentInfo.getExtras();
        }

        @Override
        public final int getSource() {
            return contentInfo.getSource();
        }

        @Override
        public final String toString() {
            return "ContentInfoCompat{" + contentInfo + "}";
        }
    }

    /**
     * Holds the fields copied from a LegacyBuilder; they are checked once in the constructor, so
     * the getters need no checks.
     */
    public static final class LegacyPayload implements PayloadInfo {
        public final ClipData clip;
        public final int source;
        public final int flags;
        public final Uri linkUri;
        public final Bundle extras;

        public LegacyPayload(LegacyBuilder builder) {
            ClipData clip = builder.clip;
            // Calling getClass() forces a NullPointerException when the builder has no clip.
            clip.getClass();
            this.clip = clip;
            int source = builder.source;
            // The source must be one of the six SOURCE_ values, 0 through 5, which are the names
            // toString prints.
            ArgumentChecks.checkInRange(source, 0, "source", 5);
            this.source = source;
            int flags = builder.flags;
            // Only FLAG_CONVERT_TO_PLAIN_TEXT (0x1) is allowed.
            if ((flags & 1) != flags) {
                // Example: flags 3 gives 3 & 1 = 1, which is not 3, so it is rejected; flags 0 and
                // 1 pass.
                Failures.illegalArgument("Requested flags 0x", Integer.toHexString(flags), ", but only 0x", Integer.toHexString(1), " are allowed");
                throw null;
            }
            this.flags = flags;
            linkUri = builder.linkUri;
            extras = builder.extras;
        }

        @Override
        public final ClipData getClip() {
            return clip;
        }

        @Override
        public final int getSource() {
            return source;
        }

        @Override
        public final int getFlags() {
            return flags;
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public final Bundle getExtras() {
            return extras;
        }

        /**
         * No platform object exists on this path, so this returns null, and
         * NativeBuilder(ContentPayload) would throw on a payload built this way.
         */
        @Override
        public final ContentInfo getContentInfo() {
            return null;
        }

        @Override
        public final String toString() {
            String sourceName;
            switch (source) {
                case 0:
                    sourceName = "SOURCE_APP";
                    break;
                case 1:
                    sourceName = "SOURCE_CLIPBOARD";
                    break;
                case 2:
                    sourceName = "SOURCE_INPUT_METHOD";
                    break;
                case 3:
                    sourceName = "SOURCE_DRAG_AND_DROP";
                    break;
                case 4:
                    sourceName = "SOURCE_AUTOFILL";
                    break;
                case 5:
                    sourceName = "SOURCE_PROCESS_TEXT";
                    break;
                default:
                    sourceName = String.valueOf(source);
                    break;
            }
            // Flags other than 0 or 1 never get past the constructor, so the fallback can only
            // print 0.
            String flagsName = (flags & 1) != 0 ? "FLAG_CONVERT_TO_PLAIN_TEXT" : String.valueOf(flags);
            StringBuilder b = new StringBuilder("ContentInfoCompat{clip=").append(clip.getDescription()).append(", source=").append(sourceName).append(", flags=").append(flagsName);
            // Only the link's length is printed, not the URI itself, and extras appear only as a
            // presence marker.
            String linkUriStr = linkUri == null ? "" : ", hasLinkUri(" + linkUri.toString().length() + ")";
            return TextJoiner.appendAndBuild(b.append(linkUriStr), extras != null ? ", hasExtras" : "", "}");
        }
    }

    public static final class NativeBuilder implements PayloadBuilder {
        public final ContentInfo.Builder builder;

        /**
         * Copies an existing payload, which must hold a ContentInfo and so must be a
         * NativePayload; ContentInfoBuilderApi.prepare() runs first.
         */
        public NativeBuilder(ContentPayload contentPayload) {
            ContentInfoBuilderApi.prepare();
            ContentInfo contentInfo = contentPayload.info.getContentInfo();
            Objects.requireNonNull(contentInfo);
            builder = ContentInfoCopyApi.newBuilder(contentInfo);
        }

        public NativeBuilder(ClipData clip, int source) {
            builder = ContentInfoClipApi.newBuilder(clip, source);
        }

        @Override
        public final void setLinkUri(Uri linkUri) {
            ContentInfoLinkUriApi.setLinkUri(builder, linkUri);
        }

        @Override
        public final void setFlags(int flags) {
            ContentInfoFlagsApi.setFlags(builder, flags);
        }

        @Override
        public final void setExtras(Bundle extras) {
            ContentInfoExtrasApi.setExtras(builder, extras);
        }

        @Override
        public final ContentPayload build() {
            return new ContentPayload(new NativePayload(builder.build()));
        }
    }

    /**
     * A mutable field holder with no checks of its own; an invalid clip, source or flags surface
     * only when build() runs the LegacyPayload constructor.
     */
    public static final class LegacyBuilder implements PayloadBuilder {
        public ClipData clip;
        public int source;
        public int flags;
        public Uri linkUri;
        public Bundle extras;

        @Override
        public final void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public final void setFlags(int flags) {
            this.flags = flags;
        }

        @Override
        public final void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public final ContentPayload build() {
            return new ContentPayload(new LegacyPayload(this));
        }
    }

    /**
     * Common read view of a payload; getContentInfo is non-null only for the platform-backed
     * implementation.
     */
    public interface PayloadInfo {
        ClipData getClip();

        int getSource();

        int getFlags();

        Uri getLinkUri();

        Bundle getExtras();

        ContentInfo getContentInfo();
    }

    /**
     * Chooses the platform or legacy PayloadBuilder once, at construction, by SDK level 31.
     */
    public static final class Builder {
        public final PayloadBuilder builder;

        public Builder(ClipData clip, int source) {
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new NativeBuilder(clip, source);
            } else {
                LegacyBuilder legacyBuilder = new LegacyBuilder();
                legacyBuilder.clip = clip;
                legacyBuilder.source = source;
                builder = legacyBuilder;
            }
        }

        /**
         * On older releases, the copy constructor reads each field of the payload into a
         * LegacyBuilder, so the new builder starts from the same clip, source, flags, link and
         * extras.
         */
        public Builder(ContentPayload payload) {
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new NativeBuilder(payload);
            } else {
                LegacyBuilder legacyBuilder = new LegacyBuilder();
                legacyBuilder.clip = payload.info.getClip();
                PayloadInfo info = payload.info;
                legacyBuilder.source = info.getSource();
                legacyBuilder.flags = info.getFlags();
                legacyBuilder.linkUri = info.getLinkUri();
                legacyBuilder.extras = info.getExtras();
                builder = legacyBuilder;
            }
        }
    }

    /**
     * setLinkUri, setFlags and setExtras can be called in any order before build(), and each
     * build() returns a new ContentPayload.
     */
    public interface PayloadBuilder {
        void setLinkUri(Uri linkUri);

        void setFlags(int flags);

        ContentPayload build();

        void setExtras(Bundle extras);
    }
}
