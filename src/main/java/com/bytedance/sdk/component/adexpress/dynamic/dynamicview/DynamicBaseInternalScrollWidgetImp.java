/*
 * Runs a horizontal carousel over this widget's children, showing one child at a time. The walk
 * bounces: it moves forward until the next child is missing or empty, then steps back toward index
 * 0, then turns forward again. Each step slides the current child out and the next one in over 500
 * ms, then schedules the next step 2000 ms later. The first step runs 2500 ms after attach.
 * currentIndex, reversed and the two animator fields are shared between steps and
 * cancelAnimations.
 */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import layoutdata.FragmentTransitionManager;

public class DynamicBaseInternalScrollWidgetImp extends DynamicBaseWidgetImp {
  /**
   * Index of the child on screen; reversed is true while the walk heads back toward index 0.
   */
  private int currentIndex = 0;
  private boolean reversed = false;

  /**
   * Held in fields so cancelAnimations can stop the animators of the latest step.
   */
  ObjectAnimator currentAnimator;
  ObjectAnimator nextAnimator;

  public DynamicBaseInternalScrollWidgetImp(Context context, DynamicRootView rootView, FragmentTransitionManager dynamicContext) {
    super(context, rootView, dynamicContext);
  }

  /**
   * Each run does one step, and that step posts this runnable again itself.
   */
  private Runnable scrollRunnable = new Runnable() {
    @Override
    public void run() {
      DynamicBaseInternalScrollWidgetImp.tickScroll(DynamicBaseInternalScrollWidgetImp.this);
    }
  };

  public static void tickScroll(DynamicBaseInternalScrollWidgetImp imp) {
    imp.startScrollAnimation();
  }

  private void startScrollAnimation() {
    View currentView = getChildAt(currentIndex);
    View nextView;

    // Index 0 always turns the walk forward again, so with three filled children the order is
    // 0,1,2,1,0,1.
    if(currentIndex == 0) {
      reversed = false;
    }

    // Move forward while not reversed and a filled next item exists, otherwise step back
    if (!reversed && currentIndex + 1 < getChildCount() && ((ViewGroup)getChildAt(currentIndex + 1)).getChildCount() > 0) {
      nextView = getChildAt(currentIndex + 1);
      // Forward: the current child slides left by half of widget width plus its own width, e.g.
      // (300 + 200) / 2 = 250 moves it to -250.
      currentAnimator = ObjectAnimator.ofFloat(currentView, "translationX", 0f, -((widgetWidth + getChildAt(currentIndex).getWidth()) / 2));
    } else {
      // At index 0 with no filled next child there is nowhere to go, so the loop stops without
      // posting another tick.
      if (currentIndex == 0) {
        return;
      }
      reversed = true;
      nextView = getChildAt(currentIndex - 1);
      currentAnimator = ObjectAnimator.ofFloat(currentView, "translationX", 0f, (widgetWidth + getChildAt(currentIndex).getWidth()) / 2);
    }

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

    // Final copy so the listener below can make the incoming child visible.
    final View view = nextView;
    if (reversed) {
      nextAnimator = ObjectAnimator.ofFloat(nextView, "translationX", -((widgetWidth + nextView.getWidth()) / 2), 0f);
    } else {
      nextAnimator = ObjectAnimator.ofFloat(nextView, "translationX", (widgetWidth + nextView.getWidth()) / 2, 0f);
    }
    nextAnimator.setInterpolator(new LinearInterpolator());

    nextAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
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

    // The index moves only after both animators are built, since they read the old index.
    if (reversed) {
      currentIndex--;
    } else {
      currentIndex++;
    }
    postDelayed(scrollRunnable, 2000);
  }

  @Override
  public void cancelAnimations() {
    // Drops any pending tick so no new step starts after cancelling.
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
      // Centers each child vertically, e.g. a 60 px child in a 100 px widget gets a top margin of
      // 20; requires FrameLayout.LayoutParams.
      params.topMargin = (widgetHeight - params.height) / 2;
      child.setLayoutParams(params);

      if (i != 0) {
        child.setVisibility(View.GONE);
      }
    }

    // Every child except the first starts hidden, and the first slide waits 2500 ms.
    postDelayed(scrollRunnable, 2500);
  }
}
