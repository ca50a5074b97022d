/*
 * Shows a selectable plan row with a radio button, plan name, price and an optional discount
 * label. The constructor inflates the layout and prebuilds two rounded backgrounds, normal and
 * selected. setSelected swaps between them and mirrors the state into the radio. A click listener
 * is attached to the radio, and onRadioButtonClick calls performClick when the radio's checked
 * state and the view's selection differ. In the editor preview, both backgrounds stay null and no
 * styling is applied.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.checks.f;
import app.checks.k_2;
import app.checks.l_2;
import app.checks.v_2;
import app.checks.z_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewHorizontalPlanButtonBinding;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import ij.i_2;

import k8.a_2;

import k8.b_2;

import app.clicklisteners.NavigationClickListener;

import app.context2.ContextUtils;

public final class HorizontalPlanButton extends RelativeLayout {

    /**
     * Created before the constructor body, with a factory that binds this view.
     */
    public final b_2 bindingDelegate = f8.a_2.c(this, new HorizontalPlanButtonBindingFactory(this));
    /**
     * Null in the editor preview, so setSelected there sets a null background.
     */
    public final MaterialShapeDrawable normalBackground;
    public final MaterialShapeDrawable selectedBackground;
    public static final i_2<Object>[] bindingProperties;

    static {
        // The single descriptor for "binding" that getBinding passes to bindingDelegate.b.
        i_2[] properties = new i_2[1];
        v_2 property = new v_2(HorizontalPlanButton.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ViewHorizontalPlanButtonBinding;", 0);
        z_2.a.getClass();
        properties[0] = property;
        bindingProperties = properties;
    }

    /**
     * invoke binds the captured view group rather than its argument into a
     * ViewHorizontalPlanButtonBinding through a_2.
     */
    public static final class HorizontalPlanButtonBindingFactory extends l_2 implements bj.l_2 {
        public final ViewGroup $this_viewBinding;

        public HorizontalPlanButtonBindingFactory(ViewGroup viewGroup) {
            super(1);
            this.$this_viewBinding = viewGroup;
        }

        @Override
        public final Object invoke(Object it) {
            k_2.f((ViewGroup) it, "it");
            return new a_2<>(ViewHorizontalPlanButtonBinding.class).a(this.$this_viewBinding);
        }
    }

    public HorizontalPlanButton(Context context, AttributeSet attributeSet, int i, int i2, f marker) {
        // Bit 2 of the mask replaces attributeSet with null, and bit 4 replaces the style
        // attribute with 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    // Keeps the selection in sync when the radio button itself is tapped
    public static void onRadioButtonClick(HorizontalPlanButton this$0) {
        k_2.f(this$0, "this$0");
        // Acts only on a mismatch. For example, if the view is not selected but the radio is now
        // checked, performClick runs the view's own click listener. If the states already agree,
        // nothing happens.
        if (this$0.isSelected() != this$0.getBinding().radio.isChecked()) {
            this$0.performClick();
        }
    }

    public HorizontalPlanButton(Context context) {
        // The mask 6 defaults both attributeSet (null) and the style attribute (0).
        this(context, null, 0, 6, null);
        k_2.f(context, "context");
    }

    public HorizontalPlanButton(Context context, AttributeSet attributeSet) {
        // The mask 4 keeps attributeSet and defaults only the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
        k_2.f(context, "context");
    }

    public HorizontalPlanButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        k_2.f(context, "context");
        Context viewContext = getContext();
        k_2.e(viewContext, "getContext(...)");
        LayoutInflater inflater = LayoutInflater.from(viewContext);
        k_2.e(inflater, "from(...)");
        // Attaches the layout to this view, and throws if inflation yields nothing.
        if (inflater.inflate(R.layout.view_horizontal_plan_button, this, true) == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        if (isInEditMode()) {
            // Both final fields must be assigned on every path before returning, hence the
            // explicit nulls.
            this.normalBackground = null;
            this.selectedBackground = null;
            return;
        }
        float dimension = context.getResources().getDimension(R.dimen.subscription_horizontal_plan_button_corners);
        // The normal state has a transparent fill, a stroke width from its dimen and a stroke
        // color resolved from subscriptionPlanButtonStrokeNormalColor.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(new AbsoluteCornerSize(dimension)));
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(0);
        k_2.e(colorStateListValueOf, "valueOf(...)");
        materialShapeDrawable.setFillColor(colorStateListValueOf);
        materialShapeDrawable.setStrokeWidth(context.getResources().getDimension(R.dimen.subscription_horizontal_plan_button_stroke));
        materialShapeDrawable.setStrokeColor(ColorStateList.valueOf(ContextUtils.resolveAttrData(context, R.attr.subscriptionPlanButtonStrokeNormalColor)));
        this.normalBackground = materialShapeDrawable;
        // The selected state has the same corners, a stroke width from the selected dimen and a
        // colorPrimary stroke.
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(new AbsoluteCornerSize(dimension)));
        ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(0);
        k_2.e(colorStateListValueOf2, "valueOf(...)");
        materialShapeDrawable2.setFillColor(colorStateListValueOf2);
        materialShapeDrawable2.setStrokeWidth(context.getResources().getDimension(R.dimen.subscription_horizontal_plan_button_stroke_selected));
        materialShapeDrawable2.setStrokeColor(ColorStateList.valueOf(ContextUtils.resolveAttrData(context, R.attr.colorPrimary)));
        this.selectedBackground = materialShapeDrawable2;
        setClipToOutline(true);
        // Registered before the attributes are read. It is constructed with this view and 2.
        getBinding().radio.setOnClickListener(new NavigationClickListener(this, 2));
        int[] planButtonAttrs = R.styleable.PlanButton;
        k_2.e(planButtonAttrs, "PlanButton");
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, planButtonAttrs, 0, 0);
        // Unlike the required stroke color in DiscountPlanButton, a missing attribute here just
        // passes a null tint.
        getBinding().radio.setButtonTintList(typedArrayObtainStyledAttributes.getColorStateList(R.styleable.PlanButton_planButtonStrokeColor));
        typedArrayObtainStyledAttributes.recycle();
        // The view starts with the normal background until setSelected is called.
        setBackground(materialShapeDrawable);
    }

    private final ViewHorizontalPlanButtonBinding getBinding() {
        return (ViewHorizontalPlanButtonBinding) this.bindingDelegate.b(this, bindingProperties[0]);
    }

    public final CharSequence getDiscountText() {
        return getBinding().discount.getText();
    }

    public final CharSequence getPlanText() {
        return getBinding().plan.getText();
    }

    public final CharSequence getPriceText() {
        return getBinding().price.getText();
    }

    public final void setDiscountText(CharSequence charSequence) {
        getBinding().discount.setText(charSequence);
        // A null or empty text sets GONE (8), so the label takes no layout space. Any other text
        // sets VISIBLE (0).
        if (charSequence == null || charSequence.length() == 0) {
            getBinding().discount.setVisibility(8);
        } else {
            getBinding().discount.setVisibility(0);
        }
    }

    public final void setPlanText(CharSequence charSequence) {
        getBinding().plan.setText(charSequence);
    }

    public final void setPriceText(CharSequence charSequence) {
        getBinding().price.setText(charSequence);
    }

    @Override // android.view.View
    public void setSelected(boolean z) {
        // The background is swapped before super.setSelected updates the view state. setChecked on
        // the radio does not fire its click listener, so this does not loop back through
        // onRadioButtonClick.
        MaterialShapeDrawable materialShapeDrawable = z ? this.selectedBackground : this.normalBackground;
        setBackground(materialShapeDrawable);
        super.setSelected(z);
        getBinding().radio.setChecked(z);
    }
}
