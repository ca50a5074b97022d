/*
 * Selectable plan view that inflates its own layout and then styles it once from PlanButton
 * attributes. It draws a rounded outline that becomes thicker and colorPrimary while the view is
 * selected, gives each label its own text colors and strikes through the price label. Styling is
 * skipped in the layout editor. Afterwards the three text properties only read and write the bound
 * labels, so callers set text and toggle isSelected to switch the outline.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlanButtonBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import theme.getAttr
import viewgroupbinding.ReflectiveViewBinder
import viewmodel.viewGroupViewModels

class DiscountPlanButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound to this view's own children, which exist only once the inflate call in init has
     * attached the layout to this view.
     */
    private val binding: ViewDiscountPlanButtonBinding by viewGroupViewModels {
        ReflectiveViewBinder(ViewDiscountPlanButtonBinding::class.java).bind(this)
    }

    init {
        // With attachToRoot set to true, the layout's views go directly under this
        // ConstraintLayout.
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_discount_plan_button, this, true))

        // Editor previews get only the inflated layout, without the styled background, text colors
        // or strike-through.
        if (!isInEditMode) {
            // Children are clipped to the background's outline, so content stays inside the
            // rounded corners.
            clipToOutline = true

            val radius = context.resources.getDimension(R.dimen.subscription_plan_button_corners)
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.PlanButton, 0, 0
            )

            val colorPrimary = context.getAttr(R.attr.colorPrimary)

            // The stroke attribute is required, since !! throws when it is absent. Its color for
            // the empty state set is used, falling back to textColorSecondary when no entry
            // matches.
            val hintBackgroundStroke = a
                .getColorStateList(R.styleable.PlanButton_planButtonStrokeColor)!!
                .getColorForState(
                    intArrayOf(),
                    context.getAttr(android.R.attr.textColorSecondary)
                )


            // Order matters here: StateListDrawable uses the first matching entry, and WILD_CARD
            // matches every state, so the selected entry must be added first.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    MaterialShapeDrawable(
                        ShapeAppearanceModel().withCornerSize(
                            AbsoluteCornerSize(radius)
                        )
                    ).apply {
                        fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
                        // Width is 2 × system density, e.g. 6 px at density 3, twice the
                        // unselected stroke.
                        setStrokeWidth(Resources.getSystem().displayMetrics.density * 2f)
                        strokeColor = ColorStateList.valueOf(colorPrimary)
                    }
                )
                addState(
                    StateSet.WILD_CARD,
                    MaterialShapeDrawable(
                        ShapeAppearanceModel().withCornerSize(
                            AbsoluteCornerSize(radius)
                        )
                    ).apply {
                        fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
                        setStrokeWidth(Resources.getSystem().displayMetrics.density * 1f)
                        strokeColor = ColorStateList.valueOf(hintBackgroundStroke)
                    }
                )
            }

            binding.textView.setTextColor(
                a.getColorStateList(
                    R.styleable.PlanButton_planButtonTextColor
                )
            )

            binding.discountPriceTextView.setTextColor(
                a.getColorStateList(
                    R.styleable.PlanButton_planButtonDiscountPriceTextColor
                )
            )

            binding.priceTextView.setTextColor(
                a.getColorStateList(
                    R.styleable.PlanButton_planButtonPriceTextColor
                )
            )
            // Recycle only after the last read from a, because the typed array must not be used
            // afterward.
            a.recycle()

            // The flag is combined with or, so existing paint flags are kept.
            binding.priceTextView.paintFlags =
                binding.priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Pass-through to the label, with no copy of the text held here.
     */
    var discountPriceText: CharSequence?
        get() = binding.discountPriceTextView.text
        set(value) {
            binding.discountPriceTextView.text = value
        }

    var planText: CharSequence?
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }

    var priceText: CharSequence?
        get() = binding.priceTextView.text
        set(value) {
            binding.priceTextView.text = value
        }
}
