package unnamed;

import java.util.List;

/**
 * Picks the format package of a theme for this screen: one made for the screen's size, else the
 * first package without a size.
 */
public class FormatPackageMatcher {
    public final Object findMatching(List<ViewState> packages) {
        ViewState fallback = null;
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        for (ViewState state : packages) {
            if (state.style == null) {
                if (fallback == null) {
                    fallback = state;
                }
            } else if (state.style.width == metrics.widthPixels && state.style.height == metrics.heightPixels) {
                return state;
            }
        }
        return fallback;
    }
}
