/*
 * Binds the plans view. bind checks seven ids through b_2.a: the discount text, a discount_anchor
 * spacer, three plan buttons, a notice and a trial text. It returns all of them except the spacer
 * in final fields, together with the root. The root is stored as a plain View without a cast, so
 * any root type works, and checking stops at the first null.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton2;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import u1.a_2;
import u1.b_2;

public final class ViewPlans2Binding implements a_2 {

    /**
     * The exact view passed to bind, kept without a cast.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView discount;

    /**
     * Bound to R.id.forever. With monthly and yearly there are three PlanButton2 fields of the
     * same type, so their constructor positions can be swapped without a compile error.
     */
    @NonNull
    public final PlanButton2 forever;

    @NonNull
    public final PlanButton2 monthly;

    @NonNull
    public final TextView notice;

    @NonNull
    public final TrialText trial;

    @NonNull
    public final PlanButton2 yearly;

    /**
     * Arguments go root, discount, forever, monthly, notice, trial, yearly. bind passes
     * planButton2, planButton22 and planButton23 for forever, monthly and yearly respectively.
     */
    public ViewPlans2Binding(@NonNull View view, @NonNull TextView textView, @NonNull PlanButton2 planButton2, @NonNull PlanButton2 planButton22, @NonNull TextView textView2, @NonNull TrialText trialText, @NonNull PlanButton2 planButton23) {
        this.root = view;
        this.discount = textView;
        this.forever = planButton2;
        this.monthly = planButton22;
        this.notice = textView2;
        this.trial = trialText;
        this.yearly = planButton23;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ViewPlans2Binding bind(@NonNull View view) {
        int id = R.id.discount;
        TextView textView = (TextView) b_2.a(id, view);
        if (textView != null) {
            id = R.id.discount_anchor;
            // discount_anchor is required and must be a Space, but it is not kept.
            if (((Space) b_2.a(id, view)) != null) {
                id = R.id.forever;
                PlanButton2 planButton2 = (PlanButton2) b_2.a(id, view);
                if (planButton2 != null) {
                    id = R.id.monthly;
                    PlanButton2 planButton22 = (PlanButton2) b_2.a(id, view);
                    if (planButton22 != null) {
                        id = R.id.notice;
                        TextView textView2 = (TextView) b_2.a(id, view);
                        if (textView2 != null) {
                            id = R.id.trial;
                            TrialText trialText = (TrialText) b_2.a(id, view);
                            if (trialText != null) {
                                id = R.id.yearly;
                                PlanButton2 planButton23 = (PlanButton2) b_2.a(id, view);
                                if (planButton23 != null) {
                                    return new ViewPlans2Binding(view, textView, planButton2, planButton22, textView2, trialText, planButton23);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if monthly resolves but notice is absent, id is R.id.notice, and trial and
        // yearly are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
