/*
 * Lookup that returns a Drawable for a resource id.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable(int resId);
}
