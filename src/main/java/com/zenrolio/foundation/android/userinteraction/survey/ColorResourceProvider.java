/*
 * Resolves a color resource for a Context on demand; SurveyController passes one to
 * LazyFactory.create for the survey background color, and the lookup runs only when invoke is
 * called.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import android.content.Context;
import android.content.res.ColorStateList;

import unnamed.ClassRef;
import unnamed.ColorCompat;
import unnamed.ErrorReporter;
import unnamed.Function0;
import unnamed.TypeFactory;

public final class ColorResourceProvider implements Function0 {
    public final Context context;
    public final int resId;

    public ColorResourceProvider(Context context, int n) {
        this.context = context;
        this.resId = n;
    }

    /**
     * Picks the lookup by the requested type. A type matching int uses ColorCompat.getColor. A
     * type matching ColorStateList fetches the state list and passes a null result to
     * ErrorReporter.fail. Any other type reports "Unknown type" and returns null.
     */
    @Override
    public final Object invoke() {
        ClassRef kClass = TypeFactory.createKClass(Integer.class);
        boolean isInt = kClass.equals(TypeFactory.createKClass(Integer.TYPE));
        int colorStateList = this.resId;
        Context context = this.context;
        if (isInt) {
            return ColorCompat.getColor(context, colorStateList);
        }
        if (kClass.equals(TypeFactory.createKClass(ColorStateList.class))) {
            Object colorList = ColorCompat.getColorStateList(context, colorStateList);
            if (colorList == null) {
                ErrorReporter.fail("Required value was null.");
                return null;
            }
            return (Integer) colorList;
        }
        ErrorReporter.fail("Unknown type");
        return null;
    }
}
