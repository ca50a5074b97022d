/*
 * Checks that a subscription label layout contains a star image and a text view, then wraps only
 * its root. bind throws a NullPointerException naming the first of the two ids not found. The
 * binding itself keeps neither child, only rootView.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewSubscriptionLabelBinding implements a_2 {
  @NonNull
  public final View rootView;

  public ViewSubscriptionLabelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewSubscriptionLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.star;
      AppCompatImageView star = (AppCompatImageView) b_2.a(id, rootView);
      if (star == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) b_2.a(id, rootView);
      if (text == null) {
        break missingId;
      }

      return new ViewSubscriptionLabelBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
