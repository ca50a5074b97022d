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
import properties.viewBinding
import screen.ScreenAspectRatio
import theme.resolveAttrData
import viewbinding.ViewBindingFactory
import windowsize.WindowSizeCalculator

/**
 * Three plan buttons with a discount badge. The selected button's position indexes offerings.
 */
class PlansView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPlansBinding by viewBinding {
        ViewBindingFactory(ViewPlansBinding::class.java).bind(this)
    }

    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null

    // Called only on user taps, before the selection changes. It is not called by updateSelection
    // or setOfferings.
    var onPlanClickedListener: (() -> Unit)? = null

    private var offerings: List<ProductOffering> = emptyList()

    init {
        val inflater = LayoutInflater.from(this.context)
        checkNotNull(inflater.inflate(R.layout.view_plans, this, true))
        binding.second.isSelected = true
        binding.first.setOnClickListener { selectFirstPlan() }
        binding.second.setOnClickListener { selectSecondPlan() }
        binding.third.setOnClickListener { selectThirdPlan() }
        val windowSizeInfo = WindowSizeCalculator.calculate(context)
        // On screens narrower than 600 dp the middle button's ratio follows the screen's aspect ratio
        if (windowSizeInfo.smallestWidthInDp < 600) {
            val params: LayoutParams =
                binding.second.layoutParams as LayoutParams
            val aspectRatio =
                when {
                    // Only screens strictly taller than 19:9 get the taller 95:110 middle button.
                    // The ratio is width:height.
                    windowSizeInfo.aspectRatio > ScreenAspectRatio.NINETEEN_BY_NINE -> "95:110"
                    else -> "95:81"
                }
            params.dimensionRatio = aspectRatio
            // The params are assigned back so the new ratio triggers a layout pass.
            binding.second.layoutParams = params
        }
    }

    private fun selectFirstPlan() {
        // Runs before updateSelection, so selectedPlanIndex still holds the previous plan here.
        onPlanClickedListener?.invoke()
        updateSelection(binding.first)
    }

    private fun selectSecondPlan() {
        onPlanClickedListener?.invoke()
        updateSelection(binding.second)
    }

    private fun selectThirdPlan() {
        onPlanClickedListener?.invoke()
        updateSelection(binding.third)
    }

    // All buttons are cleared first so only one is selected. Needs offerings set, because an empty
    // list throws on indexing.
    fun updateSelection(planButton: PlanButton) {
        with(binding) {
            first.isSelected = false
            second.isSelected = false
            third.isSelected = false
            planButton.isSelected = true
            noticeForever.visibility =
                if (offerings[selectedPlanIndex].product is Product.Subscription) {
                    INVISIBLE
                } else VISIBLE
            notice.visibility =
                if (offerings[selectedPlanIndex].product is Product.Purchase) {
                    INVISIBLE
                } else VISIBLE
            trial.onPlanSelectedListener.invoke(offerings[selectedPlanIndex])
            this@PlansView.onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])
        }
    }

    val selectedPlanIndex: Int
        get() {
            with(binding) {
                val views =
                    listOf(
                        binding.first,
                        binding.second,
                        binding.third,
                    )
                // Returns 0..2 in first/second/third order, or -1 if nothing is selected.
                return views.indexOfFirst { it.isSelected }
            }
        }

    fun setOfferings(discountPercent: Int, offerings: List<ProductOffering>) {
        this.offerings = offerings
        // Texts are filled only for three or more offerings. Indexing below still runs, so the
        // default middle selection needs at least two entries.
        if (offerings.size >= 3) {
            binding.first.setPriceText(offerings[0].price)
            binding.second.setPriceText(offerings[1].price)
            binding.third.setPriceText(offerings[2].price)
            binding.first.setPlanText(offerings[0].periodFormatted)
            binding.second.setPlanText(offerings[1].periodFormatted)
            binding.third.setPlanText(offerings[2].periodFormatted)
        }
        binding.trial.onPlanSelectedListener.invoke(offerings[selectedPlanIndex])
        onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])
        // The badge is always shown once offerings are set.
        binding.discount.visibility = VISIBLE
        binding.discount.text = context.getString(R.string.subscription_discount, discountPercent)
        // A relative corner size of 0.5 makes the radius half the badge height, so a 24 px tall
        // badge gets 12 px fully rounded ends.
        binding.discount.background =
            MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f)))
                .apply {
                    fillColor =
                        ColorStateList.valueOf(context.resolveAttrData(R.attr.colorPrimary))
                }
    }
}
