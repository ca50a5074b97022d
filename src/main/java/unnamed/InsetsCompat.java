/*
 * Static helper that sets the tappable-element insets on a WindowInsets.Builder; that platform
 * call exists from API level 29.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public final class InsetsCompat {

    public static void setTappableInsets(@NonNull WindowInsets.Builder builder, @NonNull Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
