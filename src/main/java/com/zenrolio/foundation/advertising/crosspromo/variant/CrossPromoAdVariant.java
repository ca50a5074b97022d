/*
 * Base for cross-promo banner variants. Each subclass builds a themed view for a parent, logs when
 * it is shown, and handles a click, keeping the activity, context and theme flag.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ThemedView;

public abstract class CrossPromoAdVariant {
    protected final Activity activity;
    protected final Context context;
    protected final boolean isDarkTheme;

    public CrossPromoAdVariant(Activity activity, Context context, boolean isDarkTheme) {
        this.activity = activity;

        // A null context falls back to the activity, so subclasses can always use context for
        // inflation and colors.
        if (context == null) {
            this.context = activity;
        } else {
            this.context = context;
        }

        this.isDarkTheme = isDarkTheme;
    }

    @Nullable
    public abstract ThemedView createCrossPromoView(@NonNull ViewGroup parentView, @NonNull View.OnClickListener onClickListener);

    public abstract void onClick();

    public abstract void onShow();
}
