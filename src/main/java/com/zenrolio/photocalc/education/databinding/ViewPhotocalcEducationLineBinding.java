/*
 * Wraps a single TextView as a view binding. bind only casts the given view and keeps it, because
 * the line has no child views to look up.
 */
package com.zenrolio.photocalc.education.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One line of the education screen's list; the root is the line's text.
 */
public final class ViewPhotocalcEducationLineBinding implements ViewBinding {
    public final TextView rootView;

    private ViewPhotocalcEducationLineBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewPhotocalcEducationLineBinding bind(View rootView) {
        if (rootView != null) {
            // A view that is not a TextView fails this cast with a ClassCastException.
            TextView root = (TextView) rootView;
            return new ViewPhotocalcEducationLineBinding(root);
        }
        throw new NullPointerException("rootView");
    }
}
