package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Tints the compound drawables of a text view.
 */
public final class TintUtils {
    public static void setDrawableTint(TextView view, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(view, tint);
    }
}
