package com.zenrolio.photocalc.education.databinding;

import android.view.View;
import android.widget.TextView;

import unnamed.RatingPreferenceHandler;
import unnamed.ViewBinding;

public final class ViewPhotocalcEducationLineBinding implements ViewBinding {
    /**
     * The root must itself be the TextView. A null root goes to throwNullPointer, and any other
     * view type fails the cast.
     */
    public static ViewPhotocalcEducationLineBinding bind(View rootView) {
        if (rootView != null) {
            TextView root = (TextView) rootView;
            return new ViewPhotocalcEducationLineBinding();
        }
        RatingPreferenceHandler.throwNullPointer("rootView");
        return null;
    }
}
