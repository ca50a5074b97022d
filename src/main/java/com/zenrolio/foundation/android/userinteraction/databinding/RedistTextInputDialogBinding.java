/*
 * Binds a text-input dialog layout. bind requires an R.id.edit_text child but keeps only the root
 * FrameLayout, exposed both as the public field rootLayout and through getRoot.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.R;

public final class RedistTextInputDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public RedistTextInputDialogBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RedistTextInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Reached only when edit_text exists. A root that is not a FrameLayout then fails here with
      // ClassCastException, while a root lacking edit_text fails below regardless of its type.
      return new RedistTextInputDialogBinding((FrameLayout) rootView);
    }
    // Here id is always R.id.edit_text, the only required lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
