/*
 * Callback contract that attaches a given click listener to a given view.
 */
package unnamed;

import android.view.View;

public interface ClickBinder {
    void bind(View.OnClickListener onClickListener, View view);
}
