/*
 * Holds a mutable width and height, both starting at zero.
 */
package unnamed;

import android.view.ViewGroup;

public class SizeHolder {
    public int width;
    public int height;

    public SizeHolder(ViewGroup viewGroup) {
    }
}
