/*
 * Shows three plan buttons with a price and a period each, plus a discount badge, and reports the
 * selected offering. The selection is kept in the buttons' isSelected flags, and the middle button
 * starts selected. Clicks pass through the select methods, which fire onPlanClickedListener before
 * updateSelection changes the selection. setOfferings fills the buttons, reports the current plan
 * and styles the badge. The trial view receives the selected index and price rather than the whole
 * offering.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import screen.ScreenAspectRatio
import theme.resolveAttrData
import windowsize.WindowSizeCalculator

class PlansView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Created on first access, which happens in init after the layout has been inflated into this
    // view.
    private val binding: ViewPlansBinding by lazy {
        ViewPlansBinding.bind(this)
    }

    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null

    // Fires only on a user click, before the selection changes. setOfferings never fires it.
    var onPlanClickedListener: (() -> Unit)? = null

    // Indexed by selectedPlanIndex and empty until setOfferings runs, so a click before then
    // throws.
    private var offerings: List<ProductOffering> = emptyList()

    init {
        val inflater = LayoutInflater.from(this.context)
        checkNotNull(inflater.inflate(R.layout.view_plans, this, true))
        binding.secondButton.isSelected = true
        binding.firstButton.setOnClickListener { selectFirstPlan() }
        binding.secondButton.setOnClickListener { selectSecondPlan() }
        binding.thirdButton.setOnClickListener { selectThirdPlan() }
        val windowSizeInfo = WindowSizeCalculator.calculate(context)
        // On screens narrower than 600 dp the middle button's ratio follows the screen's aspect ratio
        if (windowSizeInfo.smallestWidthInDp < 600) {
            val params: LayoutParams =
                binding.secondButton.layoutParams as LayoutParams
            val aspectRatio =
                when {
                    // Uses a strict greater-than, so a value equal to NINETEEN_BY_NINE gets the
                    // wider 95:81 ratio.
                    windowSizeInfo.aspectRatio > ScreenAspectRatio.NINETEEN_BY_NINE -> "95:110"
                    else -> "95:81"
                }
            params.dimensionRatio = aspectRatio
            binding.secondButton.layoutParams = params
        }
    }

    // The click listener runs before updateSelection, so it fires before the flags and notices
    // change.
    private fun selectFirstPlan() {
        onPlanClickedListener?.invoke()
        updateSelection(binding.firstButton)
    }

    private fun selectSecondPlan() {
        onPlanClickedListener?.invoke()
        updateSelection(binding.secondButton)
    }

    private fun selectThirdPlan() {
        onPlanClickedListener?.invoke()
        updateSelection(binding.thirdButton)
    }

    // planButton must be one of the three buttons; otherwise the index is -1 and the lookup
    // throws.
    internal fun updateSelection(planButton: PlanButton) {
        with(binding) {
            firstButton.isSelected = false
            secondButton.isSelected = false
            thirdButton.isSelected = false
            planButton.isSelected = true
            noticeForever.visibility =
                if (offerings[selectedPlanIndex].product is Product.Subscription) {
                    INVISIBLE
                } else VISIBLE
            notice.visibility =
                if (offerings[selectedPlanIndex].product is Product.Purchase) {
                    INVISIBLE
                } else VISIBLE
            // The trial view gets the selected index and the regular price of that offering.
            trial.onPlanSelectedListener.invoke(selectedPlanIndex, offerings[selectedPlanIndex].price)
            this@PlansView.onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])
        }
    }

    // Gives the position of the first selected button, or -1 if none is selected.
    val selectedPlanIndex: Int
        get() {
            with(binding) {
                val views =
                    listOf(
                        binding.firstButton,
                        binding.secondButton,
                        binding.thirdButton,
                    )
                return views.indexOfFirst { it.isSelected }
            }
        }

    // discountPercent only fills the badge text through the string resource's format argument.
    fun setOfferings(discountPercent: Int, offerings: List<ProductOffering>) {
        this.offerings = offerings
        if (offerings.size >= 3) {
            binding.firstButton.setPriceText(offerings[0].price)
            binding.secondButton.setPriceText(offerings[1].price)
            binding.thirdButton.setPriceText(offerings[2].price)
            binding.firstButton.setPlanText(offerings[0].periodFormatted)
            binding.secondButton.setPlanText(offerings[1].periodFormatted)
            binding.thirdButton.setPlanText(offerings[2].periodFormatted)
        }
        // Runs even when fewer than three offerings are given. With the default middle selection,
        // the list needs at least two entries.
        binding.trial.onPlanSelectedListener.invoke(selectedPlanIndex, offerings[selectedPlanIndex].price)
        onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])
        binding.discount.visibility = VISIBLE
        binding.discount.text = context.getString(R.string.subscription_discount, discountPercent)
        // RelativeCornerSize(0.5f) sets each corner to half the shortest edge, which rounds the
        // badge's ends fully. The fill is the theme's colorPrimary, and each call builds a new
        // drawable.
        binding.discount.background =
            MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f)))
                .apply {
                    fillColor =
                        ColorStateList.valueOf(context.resolveAttrData(R.attr.colorPrimary))
                }
    }
}
