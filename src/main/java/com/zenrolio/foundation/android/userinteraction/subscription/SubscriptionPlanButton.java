/*
 * Custom ConstraintLayout that inflates a plan-and-price layout into itself and draws a rounded,
 * outlined, transparent background. The constructors funnel into the three-argument one. It
 * inflates the layout, builds a MaterialShapeDrawable with 8dp corners and a 1.5dp stroke whose
 * color comes from a theme attribute, and installs it as the background. The plan and price
 * accessors read and write two TextViews through a binding that BindingProvider builds from this
 * view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenrolio.android.ktx.util.LazyUtils;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.SubscriptionViewBinding;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlanButton extends ConstraintLayout {

    /**
     * Wraps BindingProvider(this) in a Lazy; getBinding reads it through getValue, and its only
     * callers are the public accessors, which are used on a constructed view whose layout has
     * already been inflated.
     */
    private final Lazy bindingLazy = LazyUtils.createLazy(new BindingProvider(this));

    /**
     * @param context Use this context to build the layout
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     *                     resource that supplies default values for the view. Can be 0 to not
     *                     look for defaults.
     * @param mask Flag 2 replaces {@code attrs} with its default, flag 4 replaces {@code defStyleAttr}
     * @param marker Unused, only tells this constructor apart
     */
    public SubscriptionPlanButton(Context context, AttributeSet attrs,
            int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bits pick defaults: mask 6 (2|4) from the one-argument constructor yields attrs
        // null and defStyleAttr 0, while mask 4 from the two-argument constructor keeps attrs and
        // zeroes defStyleAttr.
        this(context, ((mask & 2) != 0 ? (AttributeSet)null : attrs),
                ((mask & 4) != 0 ? 0 : defStyleAttr));
    }

    public SubscriptionPlanButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public SubscriptionPlanButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SubscriptionPlanButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates with attachToRoot true, so the layout's children become children of this view;
        // a null result aborts construction.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_subsciption_button, this, true);
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        ShapeAppearanceModel shapeAppearanceModel = builder
                .setAllCorners(CornerFamily.ROUNDED, system.getDisplayMetrics().density * 8.0f).build();
        MaterialShapeDrawable backgroundDrawable =
                new MaterialShapeDrawable(shapeAppearanceModel);
        // A transparent fill leaves only the outline visible.
        backgroundDrawable.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT));
        Resources strokeSystem = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(strokeSystem, "Resources.getSystem()");
        // Stroke is 1.5dp scaled the same way, e.g. 3px at density 2.0.
        backgroundDrawable.setStrokeWidth(strokeSystem.getDisplayMetrics().density * 1.5f);
        int subscriptionPlanButtonStrokeColor =
                R.attr.subscriptionPlanButtonStrokeColor;
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a resource id; the current theme must map
        // subscriptionPlanButtonStrokeColor to a color resource for the lookup below to yield a
        // color state list.
        context.getTheme().resolveAttribute(subscriptionPlanButtonStrokeColor, typedValue, true);
        ColorStateList strokeColor = ContextCompat.getColorStateList(context, typedValue.resourceId);
        // A null color state list ends construction with a NullPointerException instead of leaving
        // the outline without a color.
        if (strokeColor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        backgroundDrawable.setStrokeColor(strokeColor);
        setBackground(backgroundDrawable);
    }

    public final CharSequence getPlan() {
        TextView plan = getBinding().plan;
        Intrinsics.checkExpressionValueIsNotNull(plan, "binding.plan");
        return plan.getText();
    }

    public final CharSequence getPrice() {
        TextView price = getBinding().price;
        Intrinsics.checkExpressionValueIsNotNull(price, "binding.price");
        return price.getText();
    }

    public final void setPlan(CharSequence text) {
        TextView plan = getBinding().plan;
        Intrinsics.checkExpressionValueIsNotNull(plan, "binding.plan");
        plan.setText(text);
    }

    public final void setPrice(CharSequence text) {
        TextView price = getBinding().price;
        Intrinsics.checkExpressionValueIsNotNull(price, "binding.price");
        price.setText(text);
    }


    /**
     * All four accessors go through here, so they all read and write the views of the same held
     * binding.
     */
    private final SubscriptionViewBinding getBinding() {
        return (SubscriptionViewBinding)bindingLazy.getValue();
    }
}
