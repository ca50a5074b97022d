package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.R;

/**
 * Exposes only title and summary. The check image must be present in the layout but is not stored.
 */
public final class ItemPurchaseFeatureBinding implements a_2 {
  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemPurchaseFeatureBinding(@NonNull TextView summary, @NonNull TextView title) {
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public static ItemPurchaseFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = b_2.a(id, rootView);
      if (check == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = b_2.a(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = b_2.a(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // The root type is checked last, after all three ids resolve. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemPurchaseFeatureBinding(summary, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
