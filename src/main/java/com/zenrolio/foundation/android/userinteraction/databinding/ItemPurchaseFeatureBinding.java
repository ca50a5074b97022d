/*
 * Binds a purchase-feature item layout. bind verifies the check, summary and title children in
 * that order, then casts the root and builds the binding. getRoot returns that root.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.R;

/**
 * Exposes the root, title and summary. The check image must be present in the layout but is not
 * stored.
 */
public final class ItemPurchaseFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Summary comes before title, matching the field order. Both are TextView, so swapped arguments
   * would compile and bind the wrong views.
   */
  public ItemPurchaseFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check image is tried first, so if both check and summary are missing, the error names
      // check.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new ItemPurchaseFeatureBinding(rootLayout, summary, title);
    }
    // The message names the last id tried. For example, if title is missing, id holds R.id.title
    // and getResourceName supplies its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
