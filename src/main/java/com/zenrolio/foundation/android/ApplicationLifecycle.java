/*
 * Exposes the process-wide lifecycle from ProcessLifecycleOwner. A logging observer is attached at
 * construction and reports foreground, background and visibility changes. addObserverOnMain lets
 * other code register observers, always adding them on the main thread.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.Logger;
import unnamed.LogFactory;

public final class ApplicationLifecycle {

   public final Lifecycle lifecycle;
   public final static Logger log = LogFactory.getLogger(ApplicationLifecycle.class.getSimpleName());

   public ApplicationLifecycle() {
      // addObserver is called directly here, and androidx Lifecycle requires that on the main
      // thread, so construction must happen there.
      lifecycle = ProcessLifecycleOwner.get().getLifecycle();
      lifecycle.addObserver(new DefaultLifecycleObserver() {
         @Override
         public final void onCreate(LifecycleOwner owner) {
         }
         @Override
         public final void onDestroy(LifecycleOwner owner) {
         }
         @Override
         public final void onPause(LifecycleOwner owner) {
            log.info("application is in background");
         }
         @Override
         public final void onResume(LifecycleOwner owner) {
            log.info("application is in foreground");
         }
         @Override
         public final void onStart(LifecycleOwner owner) {
            log.info("application is visible");
         }
         @Override
         public final void onStop(LifecycleOwner owner) {
            log.info("application is invisible");
         }
      });
   }

   public final void addObserverOnMain(DefaultLifecycleObserver observer) {
      Runnable r = () -> lifecycle.addObserver(observer);
      // On the main thread the observer is added immediately. Otherwise the add is posted and
      // happens later, when the observer receives catch-up events up to the current state.
      if(Looper.myLooper() == Looper.getMainLooper()) {
         r.run();
         return;
      }
      new Handler(Looper.getMainLooper()).post(r);
   }
}
