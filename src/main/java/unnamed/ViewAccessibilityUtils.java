package unnamed;

import android.view.View;

public final class ViewAccessibilityUtils {
    /**
     * Marks a view as a heading for accessibility purposes.
     *
     * @param view The target view
     * @see View#setAccessibilityHeading(boolean)
     */
    public static void setAccessibilityHeading(View view) {
        // Always passes true, so this helper cannot clear the heading flag.
        view.setAccessibilityHeading(true);
    }

}
