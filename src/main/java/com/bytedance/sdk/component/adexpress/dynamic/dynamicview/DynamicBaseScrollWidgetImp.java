/*
 * Runs a vertical ticker over this widget's children, showing one at a time and wrapping from the
 * last child back to the first. Each step slides the current child up and out while the next one
 * rises into place over 500 ms, then posts the next step 2000 ms later. The first step runs 2500
 * ms after attach, once all but the first child are hidden. currentIndex and the two animators are
 * shared between steps and cancelAnimations.
 */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import layoutdata.FragmentTransitionManager;

public class DynamicBaseScrollWidgetImp extends DynamicBaseWidgetImp {
  /**
   * Index of the child on screen, always kept in the range 0 to child count minus one by the
   * modulo below.
   */
  private int currentIndex = 0;

  ObjectAnimator currentAnimator;
  ObjectAnimator nextAnimator;

  public DynamicBaseScrollWidgetImp(Context context, DynamicRootView rootView, FragmentTransitionManager dynamicContext) {
    super(context, rootView, dynamicContext);
  }

  private Runnable scrollRunnable = new Runnable() {
    @Override
    public void run() {
      DynamicBaseScrollWidgetImp.tickScroll(DynamicBaseScrollWidgetImp.this);
    }
  };

  public static void tickScroll(DynamicBaseScrollWidgetImp imp) {
    imp.startScrollAnimation();
  }

  private void startScrollAnimation() {
    // With fewer than two children there is nothing to swap, and no further tick is posted.
    if (getChildCount() < 2) {
      return;
    }
    final View currentView = getChildAt(currentIndex);
    // Wraps around: with three children the order is 0,1,2,0.
    final View nextView = getChildAt((currentIndex + 1) % getChildCount());
    // Moves the current child up by half of widget height plus its own height, e.g. (100 + 60) / 2
    // = 80.
    currentAnimator = ObjectAnimator.ofFloat(currentView, "translationY", 0f, -((widgetHeight + getChildAt(currentIndex).getHeight()) / 2));
    currentAnimator.setInterpolator(new LinearInterpolator());

    currentAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        currentView.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });

    // The incoming child starts the same distance below and ends at its laid-out position.
    nextAnimator = ObjectAnimator.ofFloat(nextView, "translationY", (widgetHeight + nextView.getHeight()) / 2, 0f);
    nextAnimator.setInterpolator(new LinearInterpolator());

    nextAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        nextView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animator) {
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });

    currentAnimator.setDuration(500);
    nextAnimator.setDuration(500);

    currentAnimator.start();
    nextAnimator.start();

    // Advanced after both animators are built, since they read the old index.
    currentIndex = (currentIndex + 1) % getChildCount();
    postDelayed(scrollRunnable, 2000);
  }

  @Override
  public void cancelAnimations() {
    // Removes the pending tick before stopping the animators of the last step.
    removeCallbacks(scrollRunnable);
    if (currentAnimator != null) {
      currentAnimator.removeAllUpdateListeners();
      currentAnimator.cancel();
    }
    if (nextAnimator != null) {
      nextAnimator.removeAllUpdateListeners();
      nextAnimator.cancel();
    }
    super.cancelAnimations();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
      // Centers each child vertically, e.g. 100 px widget and 60 px child give a top margin of 20.
      params.topMargin = (widgetHeight - params.height) / 2;
      child.setLayoutParams(params);

      if (i != 0) {
        child.setVisibility(View.GONE);
      }
    }

    // First scroll waits 2500 ms; later ones follow every 2000 ms.
    postDelayed(scrollRunnable, 2500);
  }
}
