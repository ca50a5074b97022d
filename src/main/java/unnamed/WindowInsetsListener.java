/*
 * Callback that receives a view and its insets payload and returns the payload to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    ContentPayload onApplyInsets(View view, ContentPayload windowInsets);
}
