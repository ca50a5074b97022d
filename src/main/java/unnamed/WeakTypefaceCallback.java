/*
 * Font load callback that holds its target view weakly. It applies the loaded typeface, wrapped in
 * a TypefaceProvider, only if the view has not been collected.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.ref.WeakReference;

public class WeakTypefaceCallback extends FontLoadCallback {

    public final WeakReference<EqualsView> targetRef;

    public WeakTypefaceCallback(SessionHelper helper, EqualsView view) {
        super(helper);
        this.targetRef = new WeakReference(view);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        EqualsView equalsView = (EqualsView) this.targetRef.get();
        if (equalsView != null) {
            equalsView.applyTypeface(new TypefaceProvider(typeface));
        }
    }
}
