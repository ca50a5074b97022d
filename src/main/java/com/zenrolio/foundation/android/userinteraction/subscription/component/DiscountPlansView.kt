/*
 * Shows three discount plan buttons, each with a regular and a discounted price, and reports the
 * discounted offering of the chosen plan. Init inflates the layout, preselects the middle button
 * and routes every click to updateSelection. The selection is kept only in the buttons' isSelected
 * flags, which selectedPlanIndex reads back. updateSelection indexes discountOfferings, which
 * stays empty until setOfferings runs. setOfferings reports the current selection and sizes the
 * trial text, either with a fixed line count per locale or one measured after layout by
 * GlobalLayoutListener.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import properties.viewBinding
import screen.ScreenAspectRatio
import viewbinding.ViewBindingFactory
import windowsize.WindowSizeCalculator
import java.util.Locale

class DiscountPlansView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDiscountPlansBinding by viewBinding {
        ViewBindingFactory(ViewDiscountPlansBinding::class.java).bind(this)
    }

    // Called with the discounted offering of the selected plan, both on clicks and when
    // setOfferings runs.
    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null

    private var offerings: List<ProductOffering>? = null

    // Indexed by the selected button position, 0 to 2, so it needs at least three entries once a
    // plan is selected.
    private var discountOfferings: List<ProductOffering> = emptyList()

    init {
        val inflater = LayoutInflater.from(this.context)
        // attachToRoot is true, so the layout's children become direct children of this view,
        // where binding then finds them.
        checkNotNull(inflater.inflate(R.layout.view_discount_plans, this, true))
        // The middle plan starts selected, so selectedPlanIndex is 1 before any click.
        binding.second.isSelected = true
        binding.first.setOnClickListener { updateSelection(binding.first) }
        binding.second.setOnClickListener { updateSelection(binding.second) }
        binding.third.setOnClickListener { updateSelection(binding.third) }
        val windowSizeInfo = WindowSizeCalculator.calculate(context)
        // On screens narrower than 600 dp the middle button's ratio follows the screen's aspect ratio
        if (windowSizeInfo.smallestWidthInDp < 600) {
            val params: LayoutParams =
                binding.second.layoutParams as LayoutParams
            val aspectRatio =
                when {
                    // The ratio is width:height, so a SIXTEEN_BY_NINE or longer screen gets a
                    // button taller than it is wide (95:110), and any other screen gets a wider
                    // one (95:81).
                    windowSizeInfo.aspectRatio >= ScreenAspectRatio.SIXTEEN_BY_NINE -> "95:110"
                    else -> "95:81"
                }
            params.dimensionRatio = aspectRatio
            // Assigning the params back makes the button lay out again with the new ratio.
            binding.second.layoutParams = params
        }
    }

    // Clears all three flags and then sets one, so exactly one button is selected. planButton must
    // be first, second or third; otherwise selectedPlanIndex is -1 and the list lookup throws.
    fun updateSelection(planButton: DiscountPlanButton) {
        with(binding) {
            first.isSelected = false
            second.isSelected = false
            third.isSelected = false
            planButton.isSelected = true
            // noticeForever is hidden for subscriptions and notice for purchases, and a product of
            // any other type leaves both visible.
            noticeForever.visibility =
                if (discountOfferings[selectedPlanIndex].product is Product.Subscription) {
                    INVISIBLE
                } else VISIBLE
            notice.visibility =
                if (discountOfferings[selectedPlanIndex].product is Product.Purchase) {
                    INVISIBLE
                } else VISIBLE
            // The trial view is told first, then the outside listener, both with the same
            // discounted offering.
            trial.onPlanSelectedListener.invoke(discountOfferings[selectedPlanIndex])
            this@DiscountPlansView.onPlanSelectedListener?.invoke(
                discountOfferings[selectedPlanIndex]
            )
        }
    }

    // Gives the position of the first selected button, or -1 if none is selected.
    private val selectedPlanIndex: Int
        get() {
            with(binding) {
                val views =
                    listOf(
                        binding.first,
                        binding.second,
                        binding.third,
                    )
                return views.indexOfFirst { it.isSelected }
            }
        }

    // Button texts are filled only when both lists have at least three entries, and any extra
    // entries are ignored. The notification below runs anyway, so discountOfferings must still
    // reach the selected index. For example, with the middle plan selected, a one-item list throws
    // at index 1.
    fun setOfferings(offerings: List<ProductOffering>, discountOfferings: List<ProductOffering>) {
        this.offerings = offerings
        this.discountOfferings = discountOfferings
        if (offerings.size >= 3 && discountOfferings.size >= 3) {
            binding.first.setPriceText(offerings[0].price)
            binding.second.setPriceText(offerings[1].price)
            binding.third.setPriceText(offerings[2].price)
            binding.first.setDiscountPriceText(discountOfferings[0].price)
            binding.second.setDiscountPriceText(discountOfferings[1].price)
            binding.third.setDiscountPriceText(discountOfferings[2].price)
            binding.first.setPlanText(offerings[0].periodFormatted)
            binding.second.setPlanText(offerings[1].periodFormatted)
            binding.third.setPlanText(offerings[2].periodFormatted)
        }
        // Reports the current selection, the middle plan by default, so listeners get a value
        // without a click.
        binding.trial.onPlanSelectedListener.invoke(discountOfferings[selectedPlanIndex])
        onPlanSelectedListener?.invoke(discountOfferings[selectedPlanIndex])
        // These languages always get two lines; others take the line count after layout
        when (Locale.getDefault().language.lowercase()) {
            "de",
            "hu",
            "pl" -> binding.trial.setLines(2)
            else ->
                binding.trial.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(binding.trial, this)
                )
        }
    }

    // Runs once after the next layout pass. If the trial text has wrapped onto more than one line,
    // it fixes the line count to that number. Each setOfferings call outside the listed locales
    // registers a new instance.
    private class GlobalLayoutListener(
        private val view: View,
        private val discountPlansView: DiscountPlansView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Unregistering first makes the listener one-shot, even though setLines triggers
            // another layout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Single-line text is left as it is.
            if (discountPlansView.binding.trial.lineCount > 1) {
                discountPlansView.binding.trial.setLines(discountPlansView.binding.trial.lineCount)
            }
        }
    }
}
