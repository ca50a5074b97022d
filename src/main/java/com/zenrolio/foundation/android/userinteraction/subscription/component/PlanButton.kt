/*
 * A plan tile that inflates its own layout and shows plan and price text inside a rounded outline
 * with a transparent fill. In init the outline's stroke color comes from planButtonStrokeColor,
 * and both texts take planButtonTextColor. It has no selection handling, so only the setters for
 * the two texts change it after construction.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

internal class PlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the first access, inside init, binds only after the inflate has attached the
     * children.
     */
    private val binding by lazy { ViewPlanButtonBinding.bind(this) }

    init {
        // The inflated layout becomes this view's children; this must run before binding is first
        // read.
        checkNotNull(LayoutInflater.from(this.context).inflate(R.layout.view_plan_button, this, true))

        if (!isInEditMode) {
            // Clipping to the outline keeps child content inside the rounded background.
            clipToOutline = true

            val cornerSize = context.resources.getDimension(R.dimen.subscription_plan_button_corners)
            val materialDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(cornerSize))
            ).apply {
                setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
                strokeWidth = context.resources.getDimension(R.dimen.subscription_plan_button_stroke)
            }

            // With no default style attribute or resource, values come from the XML attributes, an
            // explicit style and the theme.
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PlanButton,
                0,
                0
            ).apply {
                materialDrawable.strokeColor = getColorStateList(R.styleable.PlanButton_planButtonStrokeColor)
                // Plan and price share one text color attribute.
                binding.plan.setTextColor(getColorStateList(R.styleable.PlanButton_planButtonTextColor))
                binding.price.setTextColor(getColorStateList(R.styleable.PlanButton_planButtonTextColor))
                recycle()
            }

            // Outside preview mode the shape drawable replaces any background set in XML.
            background = materialDrawable
        }
    }

    fun getPlanText(): CharSequence? {
        return binding.plan.text
    }

    fun setPlanText(text: CharSequence?) {
        binding.plan.text = text
    }

    fun getPriceText(): CharSequence? {
        return binding.price.text
    }

    fun setPriceText(text: CharSequence?) {
        binding.price.text = text
    }
}
