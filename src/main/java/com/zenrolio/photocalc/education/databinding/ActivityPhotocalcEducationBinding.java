package com.zenrolio.photocalc.education.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.photocalc.education.R;

import unnamed.RatingPreferenceHandler;
import unnamed.ViewBinding;
import unnamed.ViewBindingUtils;

/**
 * bind only checks that the required views exist; the returned object keeps none of them.
 */
public final class ActivityPhotocalcEducationBinding implements ViewBinding {
    public static ActivityPhotocalcEducationBinding bind(View rootView) {
        // id is reassigned before each lookup so that the error below names the first view found
        // missing.
        int id = R.id.close;
        ImageButton close = (ImageButton) ViewBindingUtils.findChildById(id, rootView);
        if (close != null) {
            // Unlike the other views, the content view is not checked for null
            LinearLayout content = (LinearLayout) ViewBindingUtils.findChildById(R.id.content, rootView);
            id = R.id.illustration;
            View illustration = ViewBindingUtils.findChildById(id, rootView);
            if (illustration != null) {
                id = R.id.lines_container;
                GridLayout linesContainer = (GridLayout) ViewBindingUtils.findChildById(id, rootView);
                if (linesContainer != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindingUtils.findChildById(id, rootView);
                    if (title != null) {
                        id = R.id.try_button;
                        RedistButton tryButton = (RedistButton) ViewBindingUtils.findChildById(id, rootView);
                        if (tryButton != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            return new ActivityPhotocalcEducationBinding();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        RatingPreferenceHandler.throwNullPointer("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
