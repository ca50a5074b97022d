/*
 * Base for in-house banner variants. Each builds its view around a caller-supplied click listener
 * and implements onClick and onShow; DefaultInHouseConfiguration calls onShow right after
 * createView and calls onClick from the listener.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;

public abstract class InHouseAdVariant {
  protected final Activity activity;
  /**
   * May be null: SubscriptionBanner passes null.
   */
  protected final InHouseSettings inHouseSettings;

  public InHouseAdVariant(Activity activity, InHouseSettings settings) {
    this.activity = activity;
    this.inHouseSettings = settings;
  }

  @NonNull
  public abstract View createView(ViewGroup parent, View.OnClickListener clickListener);

  public abstract void onClick();

  public abstract void onShow();

}
