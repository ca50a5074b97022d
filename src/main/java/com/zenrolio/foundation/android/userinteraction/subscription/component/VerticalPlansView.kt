/*
 * A layout with three stacked plan buttons, a discount badge and single-choice selection. A click
 * first calls onPlanClickedListener, then selects the clicked button if it is not already
 * selected. selectButton clears all three buttons, marks one, and reports the index to
 * onPlanSelectedListener. selectedPlanIndex is read back from the buttons' selected state rather
 * than stored. showPrices fills in the price texts, works out a per-month yearly price and a
 * struck-through twelve-month price, and styles the badge.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import logging.LogService
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewVerticalPlansBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ui.theme.ThemeAttributes
import viewmodel.viewGroupViewModels
import viewbinding.ReflectiveViewBinder
import java.text.NumberFormat
import kotlin.math.roundToInt

public class VerticalPlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewGroupViewModels<ViewVerticalPlansBinding> {
        ReflectiveViewBinder(ViewVerticalPlansBinding::class.java).bind(this)
    }

    /**
     * The formatter uses the default locale for both parsing and output, so price strings are read
     * with that locale's decimal and grouping separators. Output always has exactly two decimals.
     */
    private val priceFormat =
        NumberFormat.getInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    /**
     * Called after every selectButton call with the index derived from the buttons' state.
     */
    public var onPlanSelectedListener: ((Int) -> Unit)? = null

    /**
     * Called on every click before any selection change, even when the clicked plan is already
     * selected.
     */
    public var onPlanClickedListener: (() -> Unit)? = null

    /**
     * The list order matches the PLAN_ constants. The value is -1 when no button is selected.
     */
    public val selectedPlanIndex: Int
        get() = listOf(binding.monthly, binding.yearly, binding.forever)
            .indexOfFirst { it.isSelected }

    init {
        // The layout is attached to this view before binding is first read on the next line.
        checkNotNull(LayoutInflater.from(this.context).inflate(R.layout.view_vertical_plans, this, true))
        binding.monthly.setPlanText(context.getString(R.string.subscription_plan_month))
        binding.yearly.setPlanText(context.getString(R.string.subscription_plan_12_month))
        binding.forever.setPlanText(context.getString(R.string.subscription_plan_forever))

        binding.monthly.setOnClickListener {
            onPlanClickedListener?.invoke()
            // Clicking the plan that is already selected does not fire onPlanSelectedListener
            // again.
            if (selectedPlanIndex != PLAN_MONTHLY)
                selectButton(binding.monthly)
        }

        binding.yearly.setOnClickListener {
            onPlanClickedListener?.invoke()
            if (selectedPlanIndex != PLAN_YEARLY)
                selectButton(binding.yearly)
        }

        binding.forever.setOnClickListener {
            onPlanClickedListener?.invoke()
            if (selectedPlanIndex != PLAN_FOREVER)
                selectButton(binding.forever)
        }
    }

    /**
     * An index outside PLAN_MONTHLY..PLAN_FOREVER changes nothing and fires no listener.
     */
    public fun selectPlanIndex(index: Int) {
        when (index) {
            PLAN_MONTHLY -> selectButton(binding.monthly)
            PLAN_YEARLY -> selectButton(binding.yearly)
            PLAN_FOREVER -> selectButton(binding.forever)
        }
    }

    /**
     * Clearing all three first keeps at most one button selected. If view is not one of the three,
     * none stays selected and the listener receives -1.
     */
    public fun selectButton(view: HorizontalPlanButton) {
        binding.monthly.isSelected = false
        binding.yearly.isSelected = false
        binding.forever.isSelected = false
        view.isSelected = true

        onPlanSelectedListener?.invoke(selectedPlanIndex)
    }

    public fun showPrices(discountPercent: Int, prices: List<String>) {
        // With fewer than three prices, the button price texts keep their previous values.
        if (prices.size >= 3) {
            binding.monthly.setPriceText(context.getString(R.string.subscription_price_pre_month, prices[0]))
            val yearlyPrice = prices[1]
            // Monthly share of the yearly price, keeping the text around the number
            val yearlyPriceString = try {
                // Example in an en-US locale: "$119.99/yr" gives start 1, end 6 and digits
                // "119.99". Dividing by 12 gives 9.999…, which formats as "10.00", so the result
                // is "$10.00/yr". With no digit at all, start is -1 and substring throws.
                val start = yearlyPrice.indexOfFirst(Char::isDigit)
                val end = yearlyPrice.indexOfLast(Char::isDigit)
                val digits = yearlyPrice.substring(start, end + 1)
                val price = priceFormat.parse(digits).toFloat() / 12

                buildString {
                    if (start != 0)
                        append(yearlyPrice.substring(0, start))
                    append(priceFormat.format(price))
                    if (end != yearlyPrice.lastIndex)
                        append(yearlyPrice.substring(end + 1))
                }.let { context.getString(R.string.subscription_price_pre_month, it) }
            } catch (exception: Exception) {
                LogService.getInstance().logger.run {
                    error("yearPrice = $yearlyPrice")
                    error(exception)
                }
                yearlyPrice
            }
            binding.yearly.setPriceText(yearlyPriceString)
            binding.forever.setPriceText(prices[2])
        }

        // The badge is shown on every call, whatever the number of prices.
        binding.discountText.isVisible = true
        binding.discountText.text = context.getString(R.string.subscription_discount, discountPercent)
        binding.discountText.background = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(
                (4 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
            ),
        ).apply {
            fillColor = ColorStateList.valueOf(ThemeAttributes.getColor(context, R.attr.colorPrimary))
        }
        val monthlyPrice = prices[0]
        val yearlyPrice = prices[1]
        // Twelve months at the monthly price, shown struck through before the yearly price
        val oldPrice = try {
            val start = monthlyPrice.indexOfFirst(Char::isDigit)
            val end = monthlyPrice.indexOfLast(Char::isDigit)
            val digits = monthlyPrice.substring(start, end + 1)

            // Example: "$9.99" gives 9.99 × 12 = 119.88, which becomes "$119.88".
            val price = priceFormat.parse(digits).toFloat() * 12

            buildString {
                if (start != 0)
                    append(monthlyPrice.substring(0, start))
                append(priceFormat.format(price))
                if (end != monthlyPrice.lastIndex)
                    append(monthlyPrice.substring(end + 1))
            }
        } catch (exception: Exception) {
            LogService.getInstance().logger.run {
                error("monthPrice = $monthlyPrice")
                error(exception)
            }
            // null makes the yearly button's discount text null below.
            null
        }
        // The first span range covers only the old price, which is struck through and tinted. The
        // last range starts after the separating space: for an old price "$119.88" of length 7,
        // the primary colour applies from index 8 to the end, covering the yearly price.
        binding.yearly.setDiscountText(
            if (oldPrice.isNullOrEmpty()) {
                null
            } else {
                SpannableStringBuilder().apply {
                    append(oldPrice)
                    setSpan(StrikethroughSpan(), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(
                            ThemeAttributes.getColor(context, R.attr.subscriptionOldPriceColor)
                        ),
                        0,
                        oldPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    append(" ")
                    append(yearlyPrice)
                    setSpan(
                        ForegroundColorSpan(ThemeAttributes.getColor(context, R.attr.colorPrimary)),
                        oldPrice.length + 1,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            },
        )
    }
}
