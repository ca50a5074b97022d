/*
 * Holds bubble settings for a notification and converts them to and from the platform
 * Notification.BubbleMetadata. BubbleMetadataConverter builds from a shortcut id when one is set,
 * and from an intent and icon otherwise. LegacyBubbleMetadataConverter works only with an intent
 * and icon and returns null when there is no intent. Builder collects the fields and checks that a
 * bubble has a shortcut id or an intent. Its build step then copies those fields into a new
 * holder. In both directions, flag bit 1 means auto-expand and bit 2 means the notification is
 * suppressed.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class BubbleMetadataCompat
{
    /**
     * Zero means unset, and a zero value is never passed to the platform builder.
     */
    public int desiredHeight;
    public int desiredHeightResId;
    public PendingIntent deleteIntent;
    /**
     * Bit set where 0x1 is auto-expand and 0x2 is notification suppression. For example, 3 turns
     * on both.
     */
    public int flags;
    public IconCompat icon;
    public PendingIntent intent;
    /**
     * When non-null, it takes precedence over intent and icon in BubbleMetadataConverter.
     */
    public String shortcutId;

    public static final class BubbleMetadataConverter
    {
        public static Notification.BubbleMetadata toBubbleMetadata(final BubbleMetadataCompat bubbleMetadataCompat) {
            Notification.BubbleMetadata build;
            // Null input gives null output.
            if (bubbleMetadataCompat == null) {
                build = null;
            }
            else {
                Notification.BubbleMetadata.Builder builder;
                if (bubbleMetadataCompat.shortcutId != null) {
                    builder = new Notification.BubbleMetadata.Builder(bubbleMetadataCompat.shortcutId);
                }
                else {
                    // With no shortcut id, icon must be non-null because toIcon is called on it.
                    builder = new Notification.BubbleMetadata.Builder(bubbleMetadataCompat.intent, bubbleMetadataCompat.icon.toIcon(null));
                }
                // Each flag is tested by mask. flags 2 gives auto-expand false and suppression
                // true.
                final Notification.BubbleMetadata.Builder setSuppressNotification = builder.setDeleteIntent(bubbleMetadataCompat.deleteIntent).setAutoExpandBubble((bubbleMetadataCompat.flags & 0x1) != 0x0).setSuppressNotification((bubbleMetadataCompat.flags & 0x2) != 0x0);
                // Heights of zero are skipped, so an unset value keeps the builder's default.
                if (bubbleMetadataCompat.desiredHeight != 0) {
                    setSuppressNotification.setDesiredHeight(bubbleMetadataCompat.desiredHeight);
                }
                if (bubbleMetadataCompat.desiredHeightResId != 0) {
                    setSuppressNotification.setDesiredHeightResId(bubbleMetadataCompat.desiredHeightResId);
                }
                build = setSuppressNotification.build();
            }
            return build;
        }

        public static BubbleMetadataCompat fromBubbleMetadata(final Notification.BubbleMetadata bubbleMetadata) {
            BubbleMetadataCompat build;
            if (bubbleMetadata == null) {
                build = null;
            }
            else {
                Builder builder;
                // A shortcut id wins here as well, so the intent and icon are not read in that
                // case.
                if (bubbleMetadata.getShortcutId() != null) {
                    builder = new Builder(bubbleMetadata.getShortcutId());
                }
                else {
                    final PendingIntent pendingIntent = bubbleMetadata.getIntent();
                    final Icon platformIcon = bubbleMetadata.getIcon();
                    final PorterDuff.Mode defaultTintMode = IconCompat.DEFAULT_TINT_MODE;
                    builder = new Builder(pendingIntent, IconCompat.a.a(platformIcon));
                }
                // setFlag sets or clears each bit from the platform boolean, so bits left over
                // from earlier calls cannot linger.
                builder.setFlag(1, bubbleMetadata.getAutoExpandBubble());
                builder.deleteIntent = bubbleMetadata.getDeleteIntent();
                builder.setFlag(2, bubbleMetadata.isNotificationSuppressed());
                // Height and resource id are exclusive in the result. Each one clears the other,
                // and the resource id is checked last, so it wins. For example, height 200 with
                // resId 5 gives height 0 and resId 5. Math.max turns a negative height into 0.
                if (bubbleMetadata.getDesiredHeight() != 0) {
                    builder.desiredHeight = Math.max(bubbleMetadata.getDesiredHeight(), 0);
                    builder.desiredHeightResId = 0;
                }
                if (bubbleMetadata.getDesiredHeightResId() != 0) {
                    builder.desiredHeightResId = bubbleMetadata.getDesiredHeightResId();
                    builder.desiredHeight = 0;
                }
                build = builder.build();
            }
            return build;
        }
    }

    /**
     * Converts using only an intent and icon and never reads or writes a shortcut id.
     */
    public static final class LegacyBubbleMetadataConverter
    {
        public static Notification.BubbleMetadata toBubbleMetadata(final BubbleMetadataCompat bubbleMetadataCompat) {
            Notification.BubbleMetadata build;
            // Without an intent there is nothing to build, so null is returned even when a
            // shortcut id is set.
            if (bubbleMetadataCompat == null || bubbleMetadataCompat.intent == null) {
                build = null;
            }
            else {
                // Uses the no-argument platform builder and setters. The icon must be non-null
                // because toIcon is called on it.
                final Notification.BubbleMetadata.Builder setAutoExpandBubble = new Notification.BubbleMetadata.Builder().setIcon(bubbleMetadataCompat.icon.toIcon(null)).setIntent(bubbleMetadataCompat.intent).setDeleteIntent(bubbleMetadataCompat.deleteIntent).setAutoExpandBubble((bubbleMetadataCompat.flags & 0x1) != 0x0);
                if (bubbleMetadataCompat.desiredHeight != 0) {
                    setAutoExpandBubble.setDesiredHeight(bubbleMetadataCompat.desiredHeight);
                }
                if (bubbleMetadataCompat.desiredHeightResId != 0) {
                    setAutoExpandBubble.setDesiredHeightResId(bubbleMetadataCompat.desiredHeightResId);
                }
                build = setAutoExpandBubble.setSuppressNotification((bubbleMetadataCompat.flags & 0x2) != 0x0).build();
            }
            return build;
        }

        public static BubbleMetadataCompat fromBubbleMetadata(final Notification.BubbleMetadata bubbleMetadata) {
            BubbleMetadataCompat build;
            // Platform metadata without an intent maps to null, even if it carries a shortcut id.
            if (bubbleMetadata == null || bubbleMetadata.getIntent() == null) {
                build = null;
            }
            else {
                final PendingIntent pendingIntent = bubbleMetadata.getIntent();
                final Icon platformIcon = bubbleMetadata.getIcon();
                final PorterDuff.Mode defaultTintMode = IconCompat.DEFAULT_TINT_MODE;
                final Builder builder = new Builder(pendingIntent, IconCompat.a.a(platformIcon));
                builder.setFlag(1, bubbleMetadata.getAutoExpandBubble());
                builder.deleteIntent = bubbleMetadata.getDeleteIntent();
                builder.setFlag(2, bubbleMetadata.isNotificationSuppressed());
                // Same exclusivity rule as the other converter: a nonzero resource id replaces any
                // height.
                if (bubbleMetadata.getDesiredHeight() != 0) {
                    builder.desiredHeight = Math.max(bubbleMetadata.getDesiredHeight(), 0);
                    builder.desiredHeightResId = 0;
                }
                if (bubbleMetadata.getDesiredHeightResId() != 0) {
                    builder.desiredHeightResId = bubbleMetadata.getDesiredHeightResId();
                    builder.desiredHeight = 0;
                }
                build = builder.build();
            }
            return build;
        }
    }

    /**
     * Mutable collector whose build method copies the current field values into a new
     * BubbleMetadataCompat.
     */
    public static final class Builder
    {
        public int desiredHeight;
        public int desiredHeightResId;
        public PendingIntent deleteIntent;
        public int flags;
        public IconCompat icon;
        public PendingIntent intent;
        public String shortcutId;

        /**
         * Creates a bubble from an intent and icon, both required. The throw null after each
         * failure call raises NullPointerException in case that call returns.
         */
        public Builder(final PendingIntent pendingIntent, final IconCompat iconCompat) {
            if (pendingIntent == null) {
                RatingPreferenceHandler.throwNullPointer("Bubble requires non-null pending intent");
                throw null;
            }
            if (iconCompat == null) {
                RatingPreferenceHandler.throwNullPointer("Bubbles require non-null icon");
                throw null;
            }
            this.intent = pendingIntent;
            this.icon = iconCompat;
        }

        /**
         * Creates a bubble from a shortcut id. A null or empty id is rejected.
         */
        public Builder(final String s) {
            if (!TextUtils.isEmpty((CharSequence)s)) {
                this.shortcutId = s;
                return;
            }
            RatingPreferenceHandler.throwNullPointer("Bubble requires a non-null shortcut id");
            throw null;
        }

        /**
         * Leaves every field unset. build then fails unless a shortcut id, or an intent and icon,
         * are assigned directly.
         */
        @Deprecated
        public Builder() {
        }

        public final BubbleMetadataCompat build() {
            BubbleMetadataCompat build;
            // Valid input is a shortcut id, or an intent plus an icon. If throwNullPointer
            // returns, null is returned.
            if (this.shortcutId == null && this.intent == null) {
                RatingPreferenceHandler.throwNullPointer("Must supply pending intent or shortcut to bubble");
                build = null;
            }
            else if (this.shortcutId == null && this.icon == null) {
                RatingPreferenceHandler.throwNullPointer("Must supply an icon or shortcut for the bubble");
                build = null;
            }
            else {
                build = new BubbleMetadataCompat();
                build.intent = this.intent;
                build.icon = this.icon;
                build.desiredHeight = this.desiredHeight;
                build.desiredHeightResId = this.desiredHeightResId;
                build.deleteIntent = this.deleteIntent;
                build.shortcutId = this.shortcutId;
                build.flags = this.flags;
            }
            return build;
        }

        /**
         * Sets bit n when b is true and clears it otherwise. With flags 3, setFlag(1, false)
         * leaves 2.
         */
        public final void setFlag(final int n, final boolean b) {
            if (b) {
                this.flags |= n;
            }
            else {
                this.flags &= ~n;
            }
        }
    }
}
