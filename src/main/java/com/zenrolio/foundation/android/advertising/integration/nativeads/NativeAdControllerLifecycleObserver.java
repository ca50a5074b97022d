/*
 * Lifecycle observer for native ad controllers. Its start, stop, create and destroy callbacks are
 * empty.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class NativeAdControllerLifecycleObserver implements DefaultLifecycleObserver {
  // Always fails with a NullPointerException.
  @Override
  public final void onResume(@NonNull LifecycleOwner owner) {
    throw null;
  }

  // Always fails with a NullPointerException.
  @Override
  public final void onPause(@NonNull LifecycleOwner owner) {
    throw null;
  }

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {}
}
