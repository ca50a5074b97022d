/*
 * Binds a layout whose root is a PreferencesRecyclerView, with no child lookups. bind null-checks
 * and casts the root, and getRoot returns it already typed, so callers need no cast.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.preference.PreferencesRecyclerView;

public final class RedistPreferenceRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final PreferencesRecyclerView rootView;

  public RedistPreferenceRecyclerViewBinding(@NonNull PreferencesRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PreferencesRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedistPreferenceRecyclerViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a PreferencesRecyclerView.
    PreferencesRecyclerView recyclerView = (PreferencesRecyclerView) rootView;
    return new RedistPreferenceRecyclerViewBinding(recyclerView);
  }
}
