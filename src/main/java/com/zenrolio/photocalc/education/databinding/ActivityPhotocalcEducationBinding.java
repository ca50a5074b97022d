/*
 * Turns one inflated layout into typed view fields. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up each child by ID and builds the binding only when
 * every required view is found. content may be null. Any other missing view ends in a
 * NullPointerException that names that view's resource.
 */
package com.zenrolio.photocalc.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.photocalc.education.R;

/**
 * bind checks that the required views exist (content is optional) and keeps them.
 */
public final class ActivityPhotocalcEducationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton close;
    public final LinearLayout content;
    public final View illustration;
    public final GridLayout linesContainer;
    public final TextView title;
    public final ButtonRedist tryButton;

    private ActivityPhotocalcEducationBinding(ConstraintLayout rootView, ImageButton close, LinearLayout content, View illustration,
            GridLayout linesContainer, TextView title, ButtonRedist tryButton) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.illustration = illustration;
        this.linesContainer = linesContainer;
        this.title = title;
        this.tryButton = tryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPhotocalcEducationBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is not yet part of
        // any hierarchy.
        return bind(inflater.inflate(R.layout.activity_photocalc_education, null, false));
    }

    public static ActivityPhotocalcEducationBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup fails the exception below reports the ID
        // that was missing, not the first one.
        int id = R.id.close;
        ImageButton close = rootView.findViewById(id);
        if (close != null) {
            // content is not checked for null, so the binding is still built when this view is
            // absent.
            LinearLayout content = rootView.findViewById(R.id.content);
            id = R.id.illustration;
            View illustration = rootView.findViewById(id);
            if (illustration != null) {
                id = R.id.lines_container;
                GridLayout linesContainer = rootView.findViewById(id);
                if (linesContainer != null) {
                    id = R.id.title;
                    TextView title = rootView.findViewById(id);
                    if (title != null) {
                        id = R.id.try_button;
                        ButtonRedist tryButton = rootView.findViewById(id);
                        if (tryButton != null) {
                            // The cast assumes the given root is a ConstraintLayout; any other
                            // view type fails here with a ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            return new ActivityPhotocalcEducationBinding(root, close, content, illustration, linesContainer, title, tryButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
