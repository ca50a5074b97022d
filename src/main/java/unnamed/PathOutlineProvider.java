/*
 * Base type for objects that produce a Path from a start point to an end point. Both constructors
 * keep no state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathOutlineProvider {

    public PathOutlineProvider() {
    }

    public PathOutlineProvider(Context context, AttributeSet attributeSet) {

    }

    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
