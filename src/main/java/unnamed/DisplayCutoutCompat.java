/*
 * Wraps a platform DisplayCutout behind SDK version checks, so callers can build a cutout and read
 * its safe insets on any Android level. createDisplayCutout picks the newest creation path the
 * running SDK supports, and returns null below 28. Each ApiNNImpl class holds the calls for one
 * API level, so each level's calls stay apart. Below 28 the safe-inset getters return 0. Equality
 * and hashing follow the wrapped cutout, and two null cutouts count as equal.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisplayCutoutCompat {
    /**
     * Null below SDK 28 when built through the Rect or InsetsCompat constructors, or when null is
     * passed to the DisplayCutout constructor directly.
     */
    public final DisplayCutout cutout;

    public static final class Api28Impl {
        public static DisplayCutout create(Rect rect, List<Rect> list) {
            return new DisplayCutout(rect, list);
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }

    public static final class Api29Impl {
        public static DisplayCutout create(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4) {
            return new DisplayCutout(insets, rect, rect2, rect3, rect4);
        }
    }

    public static final class Api30Impl {
        public static DisplayCutout create(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2) {
            return new DisplayCutout(insets, rect, rect2, rect3, rect4, insets2);
        }
    }

    public static final class Api33Impl {
        public static DisplayCutout create(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2, Path path) {
            // Safe and waterfall insets are always set. Each bounding rect and the path are set
            // only when non-null, so an omitted side keeps the builder's default.
            DisplayCutout.Builder safeInsets = new DisplayCutout.Builder().setSafeInsets(insets);
            DisplayCutout.Builder waterfallInsets = safeInsets.setWaterfallInsets(insets2);
            if (rect != null) {
                waterfallInsets.setBoundingRectLeft(rect);
            }
            if (rect2 != null) {
                waterfallInsets.setBoundingRectTop(rect2);
            }
            if (rect3 != null) {
                waterfallInsets.setBoundingRectRight(rect3);
            }
            if (rect4 != null) {
                waterfallInsets.setBoundingRectBottom(rect4);
            }
            if (path != null) {
                waterfallInsets.setCutoutPath(path);
            }
            return waterfallInsets.build();
        }
    }

    public DisplayCutoutCompat(Rect safeInsetsRect, List<Rect> boundingRects) {
        // Below 28 there is no platform cutout to build, so the wrapper holds null.
        this(Build.VERSION.SDK_INT >= 28 ? Api28Impl.create(safeInsetsRect, boundingRects) : null);
    }

    /**
     * safeInsets is read on every path from 28 up, so it must be non-null there. waterfallInsets
     * is read only from 30 up, and path only from 33 up; on lower levels they are dropped.
     */
    public static DisplayCutout createDisplayCutout(InsetsCompat safeInsets, Rect rect, Rect rect2, Rect rect3, Rect rect4, InsetsCompat waterfallInsets, Path path) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            return Api33Impl.create(safeInsets.toInsets(), rect, rect2, rect3, rect4, waterfallInsets.toInsets(), path);
        }
        if (i >= 30) {
            // SDK 30 to 32 keep the waterfall insets but have no way to take the cutout path.
            return Api30Impl.create(safeInsets.toInsets(), rect, rect2, rect3, rect4, waterfallInsets.toInsets());
        }
        if (i >= 29) {
            // SDK 29 takes neither waterfall insets nor a path.
            return Api29Impl.create(safeInsets.toInsets(), rect, rect2, rect3, rect4);
        }
        if (i < 28) {
            return null;
        }
        // On SDK 28 the safe insets travel as a Rect whose four fields are the inset sizes. For
        // example, a top inset of 80 becomes Rect(0, 80, 0, 0).
        Rect rect5 = new Rect(safeInsets.left, safeInsets.top, safeInsets.right, safeInsets.bottom);
        // Bounding rects go in left, top, right, bottom order and nulls are skipped, so four null
        // sides give an empty list.
        ArrayList<Rect> arrayList = new ArrayList<>();
        if (rect != null) {
            arrayList.add(rect);
        }
        if (rect2 != null) {
            arrayList.add(rect2);
        }
        if (rect3 != null) {
            arrayList.add(rect3);
        }
        if (rect4 != null) {
            arrayList.add(rect4);
        }
        return Api28Impl.create(rect5, arrayList);
    }

    /**
     * A null cutout gives null rather than a wrapper that holds null.
     */
    public static DisplayCutoutCompat wrap(DisplayCutout displayCutout) {
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    public final int getSafeInsetBottom() {
        // Below 28 the platform has no cutout, so the inset is reported as 0.
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetBottom(this.cutout);
        }
        return 0;
    }

    public final int getSafeInsetLeft() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetLeft(this.cutout);
        }
        return 0;
    }

    public final int getSafeInsetRight() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetRight(this.cutout);
        }
        return 0;
    }

    public final int getSafeInsetTop() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetTop(this.cutout);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        // Objects.equals makes two wrappers around null equal to each other.
        return Objects.equals(this.cutout, ((DisplayCutoutCompat) obj).cutout);
    }

    @Override
    public final int hashCode() {
        DisplayCutout displayCutout = this.cutout;
        if (displayCutout == null) {
            // 0 for a null cutout keeps hashCode consistent with equals, which treats two nulls as
            // equal.
            return 0;
        }
        return displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplayCutoutCompat{");
        sb.append(this.cutout);
        sb.append("}");
        return sb.toString();
    }

    public DisplayCutoutCompat(InsetsCompat safeInsets, Rect rect, Rect rect2, Rect rect3, Rect rect4, InsetsCompat waterfallInsets) {
        // Same as the next constructor without a cutout path.
        this(createDisplayCutout(safeInsets, rect, rect2, rect3, rect4, waterfallInsets, null));
    }

    public DisplayCutoutCompat(InsetsCompat safeInsets, Rect rect, Rect rect2, Rect rect3, Rect rect4, InsetsCompat waterfallInsets, Path path) {
        this(createDisplayCutout(safeInsets, rect, rect2, rect3, rect4, waterfallInsets, path));
    }

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }
}
