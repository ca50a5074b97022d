package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Pads the view by the system bars so its content stays clear of them.
 */
public final class FitPaddingInsetsListener implements Function3<View, Insets, WindowInsetsCompat, Unit> {
    @Override
    public Unit invoke(View view, Insets insets, WindowInsetsCompat windowInsets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return Unit.INSTANCE;
    }
}
