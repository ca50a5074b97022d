/*
 * Supplies a drawable on demand: each invoke resolves the stored resource id against the stored
 * context. A missing drawable is reported and yields null.
 */
package com.zenrolio.foundation.android.components;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.ColorCompat;
import unnamed.ErrorReporter;
import unnamed.Function0;

public final class DrawableProvider implements Function0 {
    public final int drawableResId;
    public final Context context;

    public DrawableProvider(Context context, int i) {
        this.context = context;
        this.drawableResId = i;
    }

    @Override
    public final Object invoke() {
        Drawable drawable = ColorCompat.getDrawable(this.context, this.drawableResId);
        if (drawable != null) {
            return drawable;
        }
        // A null drawable is reported as an error, but the caller still receives null and must
        // cope with it.
        ErrorReporter.report("Required value was null.");
        return null;
    }
}
