/*
 * View binding for a page tab layout: bind finds both required text views under the given root and
 * returns them with the root, or throws when either is missing.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import views.ViewFinder;

public final class ViewPageTabBinding implements a_2
{

	public final ConstraintLayout rootView;

	public final TextView labelNew;

	public final TextView title;

	public ViewPageTabBinding(ConstraintLayout rootView, TextView labelNew, TextView title)
	{
		super();

		this.rootView = rootView;
		this.labelNew = labelNew;
		this.title = title;
	}

	public static ViewPageTabBinding bind(View rootView)
	{
		// id moves to each next lookup only after the previous one succeeds, so on failure it
		// still names the first missing view.
		int id = R.id.label_new;
		TextView labelNew = (TextView)ViewFinder.find(id, rootView);
		if (labelNew != null) { 
			id = R.id.title;
			TextView title = (TextView)ViewFinder.find(id, rootView);
			if (title != null) {
				// The root is cast without a check, so bind expects a ConstraintLayout root.
				return new ViewPageTabBinding((ConstraintLayout)rootView, labelNew, title);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
