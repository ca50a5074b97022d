/*
 * Checks that a no-internet dialog layout has a close button, a description, an image and a title,
 * each fetched with b_2.a(id, rootView) from the given root. It then casts the root to
 * ConstraintLayout and returns a binding made with the no-argument constructor.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

public final class DialogNoInternetBinding implements a_2 {
  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this labeled block past the return and lands on the throw,
    // with id still set to the id that failed. Ids are tried in order, close_button, description,
    // no_internet_image_view, title, so only the first missing one is reported.
    missingId: {
      id = R.id.close_button;
      RoundedButtonRedist closeButton = b_2.a(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = b_2.a(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.no_internet_image_view;
      ImageView noInternetImageView = b_2.a(id, rootView);
      if (noInternetImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = b_2.a(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new DialogNoInternetBinding();
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
