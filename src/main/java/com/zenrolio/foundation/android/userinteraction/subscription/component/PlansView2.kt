/*
 * Shows a three-plan picker (monthly, yearly, forever) and keeps one plan button selected at a
 * time. The buttons' own isSelected flags are the only selection state. selectedPlanIndex turns
 * those flags into 0, 1 or 2, and selectedPlanPrice reads the matching button's price. A tap first
 * fires onPlanClickedListener and then selectPlan, which updates the notice, the trial view and
 * onPlanSelectedListener. updatePrices fills in the price labels and shows the discount badge.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import bindingdelegate.viewBinding
import bindingprovider.ViewBindingProvider
import colors.getColorCompat
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlans2Binding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

internal class PlansView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The binding is created on first access, which happens in init only after the layout has been
     * inflated into this view.
     */
    private val binding: ViewPlans2Binding by viewBinding {
        ViewBindingProvider(ViewPlans2Binding::class.java).bind(this)
    }

    var onPlanClickedListener: (() -> Unit)? = null
    var onPlanSelectedListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(selectedPlanIndex)
        }

    init {
        checkNotNull(LayoutInflater.from(getContext()).inflate(R.layout.view_plans2, this, true))

        // Preselecting yearly gives selectedPlanIndex the value 1 from the start; with nothing
        // selected it would be -1.
        binding.yearly.isSelected = true

        binding.monthly.setOnClickListener { selectMonthlyPlan(this) }
        binding.yearly.setOnClickListener { selectYearlyPlan(this) }
        binding.forever.setOnClickListener { selectForeverPlan(this) }

        binding.monthly.setPlanText(context.getString(R.string.subscription_month))
        binding.yearly.setPlanText(context.getString(R.string.subscription_year))
        binding.forever.setPlanText(context.getString(R.string.subscription_forever))

        // on narrow screens the yearly button's aspect ratio depends on the screen proportions
        val metrics = Resources.getSystem().displayMetrics
        // The display width is converted to dp. For example, 1080 px at density 2.75 is about 393
        // dp, so this branch runs.
        if ((metrics.widthPixels / metrics.density) < 600) { // if width < sw600
            binding.yearly.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A 2400x1080 display gives about 2.22, which picks the taller 95:110 shape; a
                // 1920x1080 display gives about 1.78, which picks 95:81.
                dimensionRatio = if (metrics.heightPixels.toFloat() / metrics.widthPixels >= 1.8f)
                    "95:110"
                else "95:81"
            }
        }
    }

    /**
     * The flags are set before anything reads selectedPlanIndex, so the notice and both listeners
     * see the new plan.
     */
    fun selectPlan(planButton: PlanButton2) {
        binding.monthly.isSelected = false
        binding.yearly.isSelected = false
        binding.forever.isSelected = false
        planButton.isSelected = true

        // Only index 2 (forever) gets its own notice text.
        binding.notice.setText(
            context.getString(
                if (selectedPlanIndex == 2) R.string.subscription_notice_forever else R.string.subscription_notice
            )
        )

        binding.trial.onPlanSelectedListener(selectedPlanIndex, "${planButton.getPriceText()}")

        onPlanSelectedListener?.invoke(selectedPlanIndex)
    }

    val selectedPlanPrice: String
        get() {
            // An index of -1 also falls into the else branch and returns the yearly price.
            return "${when (selectedPlanIndex) {
                0 -> binding.monthly.getPriceText()
                2 -> binding.forever.getPriceText()
                else -> binding.yearly.getPriceText()
            }}"
        }

    val selectedPlanIndex: Int
        get() {
            return listOf(binding.monthly, binding.yearly, binding.forever).indexOfFirst { it.isSelected }
        }

    /**
     * The prices are read in the order monthly, yearly, forever. With fewer than three prices, the
     * button labels are left unchanged.
     */
    fun updatePrices(discount: Int, prices: List<String>) {
        if (prices.size >= 3) {
            binding.monthly.setPriceText(prices[0])
            binding.yearly.setPriceText(prices[1])
            binding.forever.setPriceText(prices[2])
        }

        binding.trial.onPlanSelectedListener(selectedPlanIndex, prices[selectedPlanIndex])

        binding.discount.apply {
            visibility = VISIBLE
            text = this@PlansView2.context.getString(R.string.subscription_discount, discount)

            // The corner radius is 4 dp converted to pixels; at density 3 that is 12 px.
            background = MaterialShapeDrawable(
                ShapeAppearanceModel()
                .withCornerSize(Resources.getSystem().displayMetrics.density * 4)
            ).apply {
               fillColor = ColorStateList.valueOf(this@PlansView2.context.getColorCompat(R.attr.colorPrimary))
           }
        }
    }

    companion object {
        /**
         * onPlanClickedListener runs before the selection changes, so at that moment
         * selectedPlanIndex still holds the previous plan.
         */
        private fun selectMonthlyPlan(planView: PlansView2) {
            planView.onPlanClickedListener?.invoke()
            planView.selectPlan(planView.binding.monthly)
        }

        private fun selectYearlyPlan(planView: PlansView2) {
            planView.onPlanClickedListener?.invoke()
            planView.selectPlan(planView.binding.yearly)
        }

        private fun selectForeverPlan(planView: PlansView2) {
            planView.onPlanClickedListener?.invoke()
            planView.selectPlan(planView.binding.forever)
        }
    }
}
