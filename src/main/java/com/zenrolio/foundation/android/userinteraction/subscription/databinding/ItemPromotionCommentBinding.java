/*
 * Binds a promotion comment item. bind requires a comment text and five star images, checked by id
 * through b_2.a in order, but the returned object keeps only the comment view. The stars serve
 * purely as presence checks, and the passed root is neither cast nor stored.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import u1.a_2;
import u1.b_2;

public final class ItemPromotionCommentBinding implements a_2 {

    /**
     * Bound to R.id.comment, the first id tried, so a missing comment is reported before any star.
     */
    @NonNull
    public final TextView comment;

    public ItemPromotionCommentBinding(@NonNull TextView textView) {
        this.comment = textView;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ItemPromotionCommentBinding bind(@NonNull View view) {
        int id = R.id.comment;
        TextView textView = (TextView) b_2.a(id, view);
        if (textView != null) {
            id = R.id.star1;
            ImageView imageView = (ImageView) b_2.a(id, view);
            if (imageView != null) {
                id = R.id.star2;
                ImageView imageView2 = (ImageView) b_2.a(id, view);
                if (imageView2 != null) {
                    id = R.id.star3;
                    ImageView imageView3 = (ImageView) b_2.a(id, view);
                    if (imageView3 != null) {
                        id = R.id.star4;
                        ImageView imageView4 = (ImageView) b_2.a(id, view);
                        if (imageView4 != null) {
                            id = R.id.star5;
                            ImageView imageView5 = (ImageView) b_2.a(id, view);
                            if (imageView5 != null) {
                                // Reached only when comment and star1 through star5 all resolve;
                                // the five image locals are discarded here.
                                return new ItemPromotionCommentBinding(textView);
                            }
                        }
                    }
                }
            }
        }
        // For example, an item whose star3 is absent fails after star1 and star2 pass, and the
        // message names R.id.star3.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
