package com.zenrolio.foundation.android.userinteraction.survey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.survey.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.RatingPreferenceHandler;
import unnamed.n34;
import unnamed.q34;

/**
 * View holder for the survey activity layout. An instance made by bind has every field set to a
 * view found under the root.
 */
public final class ActivitySurveyBinding implements n34 {
   public final ConstraintLayout root;
   public final RedistButton postponeButton;
   public final BottomFadingEdgeScrollView scrollContainer;
   public final RedistButton sendButton;
   public final FrameLayout surveyContainer;
   public final MaterialToolbar toolbar;
   public final TextView usageTip;
   public final ImageView usageTipIcon;

   public ActivitySurveyBinding(ConstraintLayout root, RedistButton postponeButton, BottomFadingEdgeScrollView scrollContainer, RedistButton sendButton, FrameLayout surveyContainer, MaterialToolbar toolbar, TextView usageTip, ImageView usageTipIcon) {
      this.root = root;
      this.postponeButton = postponeButton;
      this.scrollContainer = scrollContainer;
      this.sendButton = sendButton;
      this.surveyContainer = surveyContainer;
      this.toolbar = toolbar;
      this.usageTip = usageTip;
      this.usageTipIcon = usageTipIcon;
   }

   /**
    * Looks up the required views in a fixed order and stops at the first one missing. The view
    * passed in becomes root, so it must be a ConstraintLayout or the cast fails.
    */
   public static ActivitySurveyBinding bind(View view) {
      // The buttons container is looked up but neither required nor bound.
      ConstraintLayout buttonsContainer = (ConstraintLayout)q34.a(R.id.buttons_container, view);
      // id is reassigned before every lookup so that, when one fails, it still names the view that
      // was not found.
      int id = R.id.postpone_button;
      RedistButton postponeButton = (RedistButton)q34.a(id, view);
      if (postponeButton != null) {
         id = R.id.scroll_container;
         BottomFadingEdgeScrollView scrollContainer = (BottomFadingEdgeScrollView)q34.a(id, view);
         if (scrollContainer != null) {
            id = R.id.send_button;
            RedistButton sendButton = (RedistButton)q34.a(id, view);
            if (sendButton != null) {
               id = R.id.survey_container;
               FrameLayout surveyContainer = (FrameLayout)q34.a(id, view);
               if (surveyContainer != null) {
                  id = R.id.toolbar;
                  MaterialToolbar toolbar = (MaterialToolbar)q34.a(id, view);
                  if (toolbar != null) {
                     id = R.id.usage_tip;
                     TextView usageTip = (TextView)q34.a(id, view);
                     if (usageTip != null) {
                        id = R.id.usage_tip_icon;
                        ImageView usageTipIcon = (ImageView)q34.a(id, view);
                        if (usageTipIcon != null) {
                           return new ActivitySurveyBinding((ConstraintLayout)view, postponeButton, scrollContainer, sendButton, surveyContainer, toolbar, usageTip, usageTipIcon);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup returned null. The message carries that view's full
      // resource name.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      RatingPreferenceHandler.throwNullPointer(message);
      return null;
   }
}
