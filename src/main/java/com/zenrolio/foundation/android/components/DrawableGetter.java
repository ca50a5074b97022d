/*
 * Passes the stored context and resource id to j0.a_2.c_2.b and returns the result as the
 * drawable, throwing IllegalStateException instead of ever returning null.
 */
package com.zenrolio.foundation.android.components;

import android.content.Context;
import android.graphics.drawable.Drawable;

import bj.a_2;

import app.checks.l_2;

public final class DrawableGetter extends l_2 implements a_2 {
    public final Context context;
    public final int resId;

    public DrawableGetter(Context context, int resId) {
        super(0);
        this.context = context;
        this.resId = resId;
    }

    @Override
    public final Object invoke() {
        Object value = j0.a_2.a;
        Drawable drawable = j0.a_2.c_2.b(context, resId);
        // A missing drawable fails here, so callers of invoke can rely on a non-null result.
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return drawable;
    }
}
