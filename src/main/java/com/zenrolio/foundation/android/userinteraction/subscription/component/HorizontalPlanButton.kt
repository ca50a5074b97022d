/*
 * A selectable plan row that inflates its own layout, shows plan, discount and price text, and
 * draws a rounded outline whose stroke changes with selection. Two shape drawables are built once
 * in init and swapped by setSelected, which also checks the embedded radio button. A tap on that
 * radio button is forwarded through performClick only when its checked state disagrees with
 * isSelected.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewHorizontalPlanButtonBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ui.theme.ThemeAttributes
import viewbinding.ReflectiveViewBinder
import viewmodel.viewGroupViewModels

internal class HorizontalPlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Children are looked up through ReflectiveViewBinder against this view, so they exist only
     * after the inflate in init has attached the layout.
     */
    private val binding by viewGroupViewModels {
        ReflectiveViewBinder(ViewHorizontalPlanButtonBinding::class.java).bind(this)
    }

    /**
     * Built once in init and reused by setSelected; both stay null in layout preview mode.
     */
    private val normalDrawable: MaterialShapeDrawable?
    private val selectedDrawable: MaterialShapeDrawable?

    init {
        // Inflating with attachToRoot true adds the layout's children directly to this view and
        // returns this view, so the check does not fail here.
        checkNotNull(
            LayoutInflater.from(this.context)
                .inflate(R.layout.view_horizontal_plan_button, this, true)
        )

        // Preview rendering skips drawable creation, theme color resolution and listener wiring.
        if (!isInEditMode) {
            val cornerSize =
                context.resources.getDimension(R.dimen.subscription_horizontal_plan_button_corners)

            // Both drawables share the corner radius and transparent fill; only stroke width and
            // color differ, so selection shows as a primary-colored border with its own width.
            normalDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(
                    AbsoluteCornerSize(cornerSize)
                )
            ).apply {
                setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
                strokeWidth = context.resources.getDimension(
                    R.dimen.subscription_horizontal_plan_button_stroke
                )
                strokeColor =
                    ColorStateList.valueOf(
                        ThemeAttributes.resolveColor(
                            context,
                            R.attr.subscriptionPlanButtonStrokeNormalColor,
                        )
                    )
            }

            selectedDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(
                    AbsoluteCornerSize(cornerSize)
                )
            ).apply {
                setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
                strokeWidth = context.resources.getDimension(
                    R.dimen.subscription_horizontal_plan_button_stroke_selected
                )
                strokeColor =
                    ColorStateList.valueOf(ThemeAttributes.resolveColor(context, R.attr.colorPrimary))
            }

            clipToOutline = true

            // The radio button has already toggled itself when this runs, so comparing its state
            // with isSelected tells whether the tap changed anything.
            binding.primaryRadioButton.setOnClickListener {
                syncChecked()
            }

            // Only planButtonStrokeColor is read, and it tints the radio button rather than the
            // outline; after recycle the TypedArray must not be used.
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PlanButton,
                0,
                0
            ).apply {
                binding.primaryRadioButton.buttonTintList = getColorStateList(
                    R.styleable.PlanButton_planButtonStrokeColor
                )
                recycle()
            }

            // The row starts with the unselected outline.
            background = normalDrawable
        } else {
            normalDrawable = null
            selectedDrawable = null
        }
    }

    fun getPlanText(): CharSequence? {
        return binding.planText.text
    }

    fun setPlanText(text: CharSequence?) {
        binding.planText.text = text
    }

    fun getDiscountText(): CharSequence? {
        return binding.discountTag.text
    }

    fun setDiscountText(text: CharSequence?) {
        binding.discountTag.text = text
        // Null or empty text hides the tag with GONE, so it takes no space; any other text shows
        // it again.
        binding.discountTag.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getPriceText(): CharSequence? {
        return binding.priceText.text
    }

    fun setPriceText(text: CharSequence?) {
        binding.priceText.text = text
    }

    override fun setSelected(selected: Boolean) {
        background = if (selected) selectedDrawable else normalDrawable
        // super.setSelected refreshes drawable state; setting isChecked in code does not call the
        // radio's click listener, so this cannot loop back through syncChecked.
        super.setSelected(selected)
        binding.primaryRadioButton.isChecked = selected
    }

    private fun syncChecked() {
        // Example: tapping an unchecked radio makes it checked while isSelected is still false, so
        // performClick runs this view's click handling; tapping an already checked radio leaves
        // both true and nothing happens.
        if (isSelected != binding.primaryRadioButton.isChecked) {
            performClick()
        }
    }
}
