/*
 * Exposes an Android view together with a switch for its dark theme.
 */
package unnamed;

import android.view.View;

public interface ThemedView {
    View getView();

    void setDarkTheme(boolean enabled);
}
