/*
 * A rounded, outlined container that inflates view_plan_button into itself and exposes the plan
 * and price texts through the generated binding. Outside the layout editor it builds a two-state
 * background: a 1 dp outline in the secondary text color normally, and a 2 dp outline in the
 * primary color when the view is selected. It also applies planButtonTextColor to both texts. Each
 * read or write of a text fetches the binding through bindingDelegate with the property descriptor
 * held in delegatedProperties.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonBinding;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import of.e_2;
import of.u_2;

import uf.i_2;

import w4.a_2;

public final class PlanButton2 extends ConstraintLayout {

    /**
     * Holds one descriptor, for the "binding" property, which getBinding passes with this view to
     * bindingDelegate.a.
     */
    public static final i_2<Object>[] delegatedProperties;

    /**
     * Builds the ViewPlanButtonBinding from this view, so it depends on the layout the constructor
     * inflates.
     */
    public final w4.b_2 bindingDelegate = r4.a_2.d(this, group -> new a_2<>(ViewPlanButtonBinding.class).a(this));

    static {
        i_2[] properties = new i_2[1];
        properties[0] = new u_2(PlanButton2.class, "binding",
                "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ViewPlanButtonBinding;",
                0);
        delegatedProperties = properties;
    }

    public PlanButton2(Context context) {
        this(context, null, 0, 6, null);
    }

    public PlanButton2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PlanButton2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int layout = R.layout.view_plan_button;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the inflated root is this view, and a null result throws
        // IllegalStateException.
        if (inflater.inflate(layout, this, true) == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // In the layout editor only the inflated layout shows, and the clipping, background and
        // text colors are skipped.
        if (!isInEditMode()) {
            // Clips children to the background's outline so the content follows the rounded
            // corners.
            setClipToOutline(true);
            float cornerSize = context.getResources().getDimension(R.dimen.subscription_plan_button_corners);
            int primaryColor = g4.a_2.a(context, R.attr.colorPrimary);
            int secondaryTextColor = g4.a_2.a(context, android.R.attr.textColorSecondary);

            // Unselected state: thin outline in the secondary text color.
            MaterialShapeDrawable normalDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel()
                    .withCornerSize(new AbsoluteCornerSize(cornerSize)));
            // A fill of 0 is fully transparent, so only the stroke draws.
            normalDrawable.setFillColor(ColorStateList.valueOf(0));
            // Stroke width comes from the system density: 1 dp here, which is 3 px at density 3.0,
            // while the selected stroke is 6 px at that density.
            normalDrawable.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 1.0f);
            normalDrawable.setStrokeColor(ColorStateList.valueOf(secondaryTextColor));

            // Selected state: thicker outline in the primary color.
            MaterialShapeDrawable selectedDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel()
                    .withCornerSize(new AbsoluteCornerSize(cornerSize)));
            selectedDrawable.setFillColor(ColorStateList.valueOf(0));
            selectedDrawable.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 2.0f);
            selectedDrawable.setStrokeColor(ColorStateList.valueOf(primaryColor));

            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first matching entry, so the selected entry must come
            // before the wildcard, which matches every state.
            background.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            background.addState(StateSet.WILD_CARD, normalDrawable);

            // No default style is applied, and both texts take the same color list. The array is
            // recycled only after both reads.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PlanButton, 0, 0);
            getBinding().planText.setTextColor(typedArray.getColorStateList(R.styleable.PlanButton_planButtonTextColor));
            getBinding().priceText.setTextColor(typedArray.getColorStateList(R.styleable.PlanButton_planButtonTextColor));
            typedArray.recycle();
            setBackground(background);
        }
    }

    /**
     * Bit 2 of mask drops attributeSet, and bit 4 resets defStyleAttr to 0. The one-argument
     * constructor passes 6 and the two-argument one passes 4.
     */
    public PlanButton2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, e_2 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Each call resolves the binding through bindingDelegate with the property at index 0.
     */
    private ViewPlanButtonBinding getBinding() {
        i_2<Object> property = delegatedProperties[0];
        return (ViewPlanButtonBinding) bindingDelegate.a(this, property);
    }

    public final CharSequence getPlanText() {
        return getBinding().planText.getText();
    }

    public final CharSequence getPriceText() {
        return getBinding().priceText.getText();
    }

    /**
     * The setters write straight to the bound views inflated in the constructor, and the getters
     * return their current text.
     */
    public final void setPlanText(CharSequence charSequence) {
        getBinding().planText.setText(charSequence);
    }

    public final void setPriceText(CharSequence charSequence) {
        getBinding().priceText.setText(charSequence);
    }
}
