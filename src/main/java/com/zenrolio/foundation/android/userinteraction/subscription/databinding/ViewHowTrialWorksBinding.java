/*
 * Validates the how-trial-works layout. bind passes eleven ids to b_2.a: an arrow, a text view,
 * three icons and three title/details text pairs. It returns an instance only if every result is
 * non-null. The instance holds no fields, so callers get no view references back; the result only
 * confirms the layout has all these children.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import u1.a_2;
import u1.b_2;

/**
 * No constructor is declared, so the implicit no-argument one is what bind calls.
 */
public final class ViewHowTrialWorksBinding implements a_2 {

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ViewHowTrialWorksBinding bind(@NonNull View view) {
        int id = R.id.arrow;
        // Each branch tests the cast result only for null, so a child whose id matches but whose
        // type differs throws ClassCastException rather than reaching the message below.
        if (((ImageView) b_2.a(id, view)) != null) {
            id = R.id.how_trial_works_text;
            if (((TextView) b_2.a(id, view)) != null) {
                id = R.id.icon1;
                if (((ImageView) b_2.a(id, view)) != null) {
                    id = R.id.icon2;
                    if (((ImageView) b_2.a(id, view)) != null) {
                        id = R.id.icon3;
                        if (((ImageView) b_2.a(id, view)) != null) {
                            id = R.id.title1;
                            if (((TextView) b_2.a(id, view)) != null) {
                                id = R.id.title1_details;
                                if (((TextView) b_2.a(id, view)) != null) {
                                    id = R.id.title2;
                                    if (((TextView) b_2.a(id, view)) != null) {
                                        id = R.id.title2_details;
                                        if (((TextView) b_2.a(id, view)) != null) {
                                            id = R.id.title3;
                                            if (((TextView) b_2.a(id, view)) != null) {
                                                id = R.id.title3_details;
                                                if (((TextView) b_2.a(id, view)) != null) {
                                                    return new ViewHowTrialWorksBinding();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing child, in the order arrow, how_trial_works_text, icon1 to
        // icon3, then title1, title1_details and so on through title3_details; a missing icon2,
        // for example, yields R.id.icon2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
