/*
 * Implements the NestedScrollView callback interface without adding any members.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollListener implements NestedScrollView.d {
}
