/*
 * Two-level map from view to name to float array; getFloatValue reads the first element of the
 * array.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public class ViewFloatCache {
    public final HashMap<Object, HashMap<String, float[]>> valuesByView = new HashMap<>();

    public final float getFloatValue(View view, String str) {
        HashMap<String, float[]> map;
        float[] values;
        // NaN means not found: an unknown view or name, or a null or empty array.
        if (this.valuesByView.containsKey(view) && (map = this.valuesByView.get(view)) != null && map.containsKey(str) && (values = map.get(str)) != null && values.length > 0) {
            return values[0];
        }
        return Float.NaN;
    }
}
