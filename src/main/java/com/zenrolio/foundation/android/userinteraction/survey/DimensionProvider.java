/*
 * Reads a dimension resource on demand; SurveyController uses it for the toolbar elevation.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import android.content.Context;

import unnamed.ClassRef;
import unnamed.ErrorReporter;
import unnamed.Function0;
import unnamed.TypeFactory;

public final class DimensionProvider implements Function0 {
    public final Context context;
    public final int resId;

    public DimensionProvider(Context context, int n) {
        this.context = context;
        this.resId = n;
    }

    /**
     * An int request goes through getDimensionPixelSize, which converts to whole pixels, while a
     * float request uses getDimension, which keeps the fractional pixel value. Any other type
     * reports "Unknown type" and yields null.
     */
    @Override
    public final Object invoke() {
        ClassRef kClass = TypeFactory.createKClass(Float.class);
        boolean isInt = kClass.equals(TypeFactory.createKClass(Integer.TYPE));
        int n = this.resId;
        Context context = this.context;
        Number number;
        if (isInt) {
            number = context.getResources().getDimensionPixelSize(n);
        } else if (kClass.equals(TypeFactory.createKClass(Float.TYPE))) {
            number = context.getResources().getDimension(n);
        } else {
            ErrorReporter.fail("Unknown type");
            return null;
        }
        return (Float) number;
    }
}
