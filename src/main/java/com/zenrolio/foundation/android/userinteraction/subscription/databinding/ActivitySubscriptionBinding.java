/*
 * Wraps the subscription activity's layout in typed references. bind checks that the fragment
 * container, the progress bar and the progress view exist under the given root. It then returns a
 * binding holding the root, the bar and the view, or throws with the first id it could not find.
 * The fragment container is only checked for presence.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View progressView;

    public ActivitySubscriptionBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull View progressView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id always holds the one last tried, so a break lands on
        // the throw with the missing id. For example, if progress_bar is absent, the container
        // check passes, id becomes R.id.progress_bar and the message names that id.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_view;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all three children are found, so a wrong
            // root type surfaces as a ClassCastException instead of the missing-id error.
            return new ActivitySubscriptionBinding((FrameLayout) rootView, progressBar, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
