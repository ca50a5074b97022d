/*
 * Defines the two kinds of debug menu entry as immutable value types: SwitchItem, which carries a
 * key and a change listener, and TextItem, which carries a click listener. Both reject a null
 * title through Intrinsics.checkNotNullParameter, and SwitchItem also rejects a null key, while
 * summary and listeners may be null. Equality, hashing and toString are built from all of each
 * type's fields.
 */
package com.zenrolio.foundation.android.debug;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods, so code that turns items into rows has to test for each implementation
 * explicitly.
 */
public interface DebugMenuItem {

    final class SwitchItem implements DebugMenuItem {
        public final String title;
        public final String summary;
        public final String key;
        /**
         * May be null; DebugMenuFragment then ignores switch changes for this item.
         */
        public final DebugMenu.ItemClickListener changeListener;

        public SwitchItem(String title, String summary, String key, DebugMenu.ItemClickListener changeListener) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Either check throws before any field is assigned; summary and changeListener go
            // unchecked and may be null.
            Intrinsics.checkNotNullParameter(key, "key");
            this.title = title;
            this.summary = summary;
            this.key = key;
            this.changeListener = changeListener;
        }

        // Bit 2 of the mask leaves the summary unset
        public SwitchItem(String title, String summary, String key, DebugMenu.ItemClickListener changeListener, int mask, DefaultConstructorMarker marker) {
            // Only bit 2 of the mask is read, and the marker argument is never used beyond
            // selecting this overload.
            this(title, (mask & 2) != 0 ? null : summary, key, changeListener);
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SwitchItem)) return false;
            SwitchItem item = (SwitchItem) other;
            // Intrinsics.areEqual is null-safe, so two items with null summaries are equal when
            // the other fields match; listeners are compared with their own equals.
            return Intrinsics.areEqual(this.title, item.title)
                    && Intrinsics.areEqual(this.summary, item.summary)
                    && Intrinsics.areEqual(this.key, item.key)
                    && Intrinsics.areEqual(this.changeListener, item.changeListener);
        }

        public final int hashCode() {
            // Uses the 31-multiplier scheme, with null fields counting 0 and int overflow
            // wrapping: title "a" (97), null summary, key "b" (98) and null listener give
            // ((97*31+0)*31+98)*31+0 = 2892765.
            int titleHash = this.title.hashCode() * 31;
            String summary = this.summary;
            int hash = (titleHash + (summary == null ? 0 : summary.hashCode())) * 31;
            int keyHash = (hash + this.key.hashCode()) * 31;
            DebugMenu.ItemClickListener listener = this.changeListener;
            return keyHash + (listener == null ? 0 : listener.hashCode());
        }

        public final String toString() {
            // Shows every field, and a null summary or listener appears as the text null.
            return "Switch(title=" + this.title + ", summary=" + this.summary + ", key=" + this.key + ", changeListener=" + this.changeListener + ")";
        }
    }

    final class TextItem implements DebugMenuItem {
        public final String title;
        public final String summary;
        public final DebugMenu.ClickListener clickListener;

        public TextItem(String title, String summary, DebugMenu.ClickListener clickListener) {
            // Only the title is checked; summary and clickListener may be null.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.summary = summary;
            this.clickListener = clickListener;
        }

        // Bit 2 of the mask leaves the summary unset
        public TextItem(String title, String summary, DebugMenu.ClickListener clickListener, int mask, DefaultConstructorMarker marker) {
            this(title, (mask & 2) != 0 ? null : summary, clickListener);
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TextItem)) return false;
            TextItem item = (TextItem) other;
            return Intrinsics.areEqual(this.title, item.title)
                    && Intrinsics.areEqual(this.summary, item.summary)
                    && Intrinsics.areEqual(this.clickListener, item.clickListener);
        }

        /**
         * Same scheme as SwitchItem without the key: title "a", null summary and null listener
         * give (97*31+0)*31+0 = 93217.
         */
        public final int hashCode() {
            int titleHash = this.title.hashCode() * 31;
            String summary = this.summary;
            int hash = (titleHash + (summary == null ? 0 : summary.hashCode())) * 31;
            DebugMenu.ClickListener listener = this.clickListener;
            return hash + (listener == null ? 0 : listener.hashCode());
        }

        public final String toString() {
            return "Text(title=" + this.title + ", summary=" + this.summary + ", clickListener=" + this.clickListener + ")";
        }
    }
}
