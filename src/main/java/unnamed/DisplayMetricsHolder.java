/*
 * Holds one DisplayMetrics, taken either from a Context's resources or passed in directly.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayMetricsHolder {
    public final DisplayMetrics metrics;

    public DisplayMetricsHolder(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    public DisplayMetricsHolder(DisplayMetrics metrics) {
        this.metrics = metrics;
    }
}
