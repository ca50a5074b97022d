/*
 * Binds the survey screen's inflated view tree to typed fields. bind looks up seven required
 * children by resource id, checking each for null in turn. It then either returns a binding
 * holding them, with the root cast to ConstraintLayout, or throws an exception naming the first
 * missing id. The constructor only stores the references it is given, so a binding can also be
 * built from views already found.
 */
package com.zenrolio.foundation.android.userinteraction.survey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeNestedScrollView;
import com.zenrolio.foundation.android.userinteraction.survey.R;
import com.google.android.material.appbar.MaterialToolbar;


public final class ActivitySurveyBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ButtonRedist postponeButton;
   public final BottomFadingEdgeNestedScrollView scrollContainer;
   public final ButtonRedist sendButton;
   public final FrameLayout surveyContainer;
   public final MaterialToolbar toolbar;
   public final TextView usageTip;
   public final ImageView usageTipIcon;

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   public ActivitySurveyBinding(ConstraintLayout root, ButtonRedist postponeButton, BottomFadingEdgeNestedScrollView scrollContainer, ButtonRedist sendButton, FrameLayout surveyContainer, MaterialToolbar toolbar, TextView usageTip, ImageView usageTipIcon) {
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
    * Precondition: view must be a ConstraintLayout; otherwise the cast in the return statement
    * throws ClassCastException, but only after all seven lookups have succeeded.
    */
   public static ActivitySurveyBinding bind(View view) {
      // The buttons container is looked up but neither required nor bound.
      ConstraintLayout buttonsContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.buttons_container);
      // id always holds the id of the view currently being checked, so when a lookup returns null
      // the fall-through below reports exactly that id. For example, if postpone_button is found
      // but scroll_container is absent, id is still scroll_container at the throw.
      int id = R.id.postpone_button;
      ButtonRedist postponeButton = (ButtonRedist)ViewBindings.findChildViewById(view, id);
      if (postponeButton != null) {
         id = R.id.scroll_container;
         BottomFadingEdgeNestedScrollView scrollContainer = (BottomFadingEdgeNestedScrollView)ViewBindings.findChildViewById(view, id);
         if (scrollContainer != null) {
            id = R.id.send_button;
            ButtonRedist sendButton = (ButtonRedist)ViewBindings.findChildViewById(view, id);
            if (sendButton != null) {
               id = R.id.survey_container;
               FrameLayout surveyContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
               if (surveyContainer != null) {
                  id = R.id.toolbar;
                  MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                  if (toolbar != null) {
                     id = R.id.usage_tip;
                     TextView usageTip = (TextView)ViewBindings.findChildViewById(view, id);
                     if (usageTip != null) {
                        id = R.id.usage_tip_icon;
                        ImageView usageTipIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (usageTipIcon != null) {
                           return new ActivitySurveyBinding((ConstraintLayout)view, postponeButton, scrollContainer, sendButton, surveyContainer, toolbar, usageTip, usageTipIcon);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      // Throwing here instead of returning null means callers never receive a partially bound
      // object.
      throw new NullPointerException(message);
   }
}
