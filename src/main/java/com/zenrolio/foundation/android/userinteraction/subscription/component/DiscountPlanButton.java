/*
 * Shows a plan choice with a plan name, a discounted price and a struck-through regular price. The
 * constructor inflates the layout into the view itself. It then builds a two-state rounded
 * background from the PlanButton styled attributes and the theme's colorPrimary, and applies text
 * colors. The text getters and setters reach the child views through getBinding, which reads
 * bindingDelegate with the single descriptor in bindingProperties. In the editor preview, only the
 * inflation runs.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checks.f;
import app.checks.k_2;
import app.checks.l_2;
import app.checks.v_2;
import app.checks.z_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlanButtonBinding;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import ij.i_2;

import k8.a_2;
import k8.b_2;

import app.context2.ContextUtils;

public final class DiscountPlanButton extends ConstraintLayout {

    /**
     * Created at field initialization with a factory that binds this view, before any constructor
     * body runs.
     */
    public final b_2 bindingDelegate = f8.a_2.c(this, new DiscountPlanButtonBindingFactory(this));
    public static final i_2<Object>[] bindingProperties;

    static {
        // The one descriptor for "binding" that getBinding passes to bindingDelegate.b.
        i_2[] properties = new i_2[1];
        v_2 property = new v_2(DiscountPlanButton.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ViewDiscountPlanButtonBinding;", 0);
        z_2.a.getClass();
        properties[0] = property;
        bindingProperties = properties;
    }

    /**
     * Its invoke binds the captured view group, not the argument it receives, into a
     * ViewDiscountPlanButtonBinding through a_2.
     */
    public static final class DiscountPlanButtonBindingFactory extends l_2 implements bj.l_2 {
        public final ViewGroup $this_viewBinding;

        public DiscountPlanButtonBindingFactory(ViewGroup viewGroup) {
            super(1);
            this.$this_viewBinding = viewGroup;
        }

        @Override
        public final Object invoke(Object it) {
            k_2.f((ViewGroup) it, "it");
            return new a_2<>(ViewDiscountPlanButtonBinding.class).a(this.$this_viewBinding);
        }
    }

    public DiscountPlanButton(Context context) {
        // The mask 6 sets bits 2 and 4, so both attributeSet and the style attribute fall back to
        // defaults: null and 0.
        this(context, null, 0, 6, null);
        k_2.f(context, "context");
    }

    public DiscountPlanButton(Context context, AttributeSet attributeSet) {
        // The mask 4 sets only bit 4, so the given attributeSet is kept and the style attribute
        // defaults to 0.
        this(context, attributeSet, 0, 4, null);
        k_2.f(context, "context");
    }

    public DiscountPlanButton(Context context, AttributeSet attributeSet, int i, int i2, f marker) {
        // Each set bit replaces its argument: bit 2 gives attributeSet null, and bit 4 gives a
        // style attribute of 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DiscountPlanButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        k_2.f(context, "context");
        Context viewContext = getContext();
        k_2.e(viewContext, "getContext(...)");
        LayoutInflater inflater = LayoutInflater.from(viewContext);
        k_2.e(inflater, "from(...)");
        // Attaches the layout to this view, and throws if inflation yields nothing.
        if (inflater.inflate(R.layout.view_discount_plan_button, this, true) == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // The editor preview stops here, so it gets no background, text colors or strike-through.
        if (isInEditMode()) {
            return;
        }
        setClipToOutline(true);
        float dimension = context.getResources().getDimension(R.dimen.subscription_plan_button_corners);
        int[] planButtonAttrs = R.styleable.PlanButton;
        k_2.e(planButtonAttrs, "PlanButton");
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, planButtonAttrs, 0, 0);
        // The theme's colorPrimary later becomes the stroke of the selected state.
        int iResolveAttrData = ContextUtils.resolveAttrData(context, R.attr.colorPrimary);
        int i2 = R.styleable.PlanButton_planButtonStrokeColor;
        // planButtonStrokeColor is mandatory. A missing value throws IllegalArgumentException, and
        // a value that is not a color throws IllegalStateException.
        if (!typedArrayObtainStyledAttributes.hasValue(i2)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
        ColorStateList colorStateList = typedArrayObtainStyledAttributes.getColorStateList(i2);
        if (colorStateList == null) {
            throw new IllegalStateException("Attribute value was not a color or color state list.".toString());
        }
        ShapeAppearanceModel shapeAppearanceModelWithCornerSize = new ShapeAppearanceModel().withCornerSize(dimension);
        k_2.e(shapeAppearanceModelWithCornerSize, "withCornerSize(...)");
        // The default-state drawable has a transparent fill (color 0) and a 1dp stroke in the
        // stroke color, converted with unit 1 (dp) and the system display metrics.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModelWithCornerSize);
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(0);
        k_2.e(colorStateListValueOf, "valueOf(...)");
        materialShapeDrawable.setFillColor(colorStateListValueOf);
        materialShapeDrawable.setStrokeWidth(TypedValue.applyDimension(1, 1.0f, Resources.getSystem().getDisplayMetrics()));
        materialShapeDrawable.setStrokeColor(colorStateList);
        // The selected drawable fills with the stroke color at an alpha equal to the opacity
        // fraction times 255. For example, 0.1 gives (int)25.5 = 25, and a missing fraction
        // defaults to 0, which is fully transparent. It has a 2dp stroke in colorPrimary.
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeAppearanceModelWithCornerSize);
        materialShapeDrawable2.setFillColor(colorStateList.withAlpha((int) (255 * typedArrayObtainStyledAttributes.getFraction(R.styleable.PlanButton_planButtonSelectedFillColorOpacity, 1, 1, 0.0f))));
        materialShapeDrawable2.setStrokeWidth(TypedValue.applyDimension(1, 2.0f, Resources.getSystem().getDisplayMetrics()));
        ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(iResolveAttrData);
        k_2.e(colorStateListValueOf2, "valueOf(...)");
        materialShapeDrawable2.setStrokeColor(colorStateListValueOf2);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry. The selected entry must come before the
        // wildcard, because the wildcard matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, materialShapeDrawable2);
        stateListDrawable.addState(StateSet.WILD_CARD, materialShapeDrawable);
        setBackground(stateListDrawable);
        // The plan and discountPrice texts share planButtonTextColor, while price uses its own
        // planButtonPriceTextColor.
        getBinding().plan.setTextColor(typedArrayObtainStyledAttributes.getColorStateList(R.styleable.PlanButton_planButtonTextColor));
        getBinding().discountPrice.setTextColor(typedArrayObtainStyledAttributes.getColorStateList(R.styleable.PlanButton_planButtonTextColor));
        getBinding().price.setTextColor(typedArrayObtainStyledAttributes.getColorStateList(R.styleable.PlanButton_planButtonPriceTextColor));
        // Recycled after the last attribute read. The array must not be touched after this.
        typedArrayObtainStyledAttributes.recycle();
        // Strike-through flag on the regular price
        getBinding().price.setPaintFlags(getBinding().price.getPaintFlags() | 16);
    }

    private final ViewDiscountPlanButtonBinding getBinding() {
        return (ViewDiscountPlanButtonBinding) this.bindingDelegate.b(this, bindingProperties[0]);
    }

    public final CharSequence getDiscountPriceText() {
        return getBinding().discountPrice.getText();
    }

    public final CharSequence getPlanText() {
        return getBinding().plan.getText();
    }

    public final CharSequence getPriceText() {
        return getBinding().price.getText();
    }

    public final void setDiscountPriceText(CharSequence charSequence) {
        getBinding().discountPrice.setText(charSequence);
    }

    public final void setPlanText(CharSequence charSequence) {
        getBinding().plan.setText(charSequence);
    }

    /**
     * The strike-through paint flag is set once at construction, so new price text keeps it,
     * except in the editor preview.
     */
    public final void setPriceText(CharSequence charSequence) {
        getBinding().price.setText(charSequence);
    }
}
