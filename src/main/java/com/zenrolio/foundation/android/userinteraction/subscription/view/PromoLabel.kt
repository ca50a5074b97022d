/*
 * A one-line promotion badge with a rounded, elevated background. setStyle chooses the fill, text
 * colour, optional start icon and text for each PromotionStyle, then calls updateText with
 * shrinking on. Measuring keeps the height at the tallest value seen so far, and onSizeChanged
 * resets that height after layout. For BestOfferStyle the icon is dropped when the text overflows.
 * For Discount, onLayout swaps in a short "-N%" text once auto-size has reached its smallest size
 * and the text still overflows.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import dimens.toPixels
import fonts.FontStyle
import fonts.createTypeface
import formatting.getNumberFormat
import kotlin.math.roundToInt
import theme.resolveColorStateList

internal class PromoLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A 4dp rounded shape set as the background at construction. Its fill is recoloured per style
     * in setStyle, and the dp value is converted with the system display metrics.
     */
    private val backgroundDrawable = MaterialShapeDrawable(
        ShapeAppearanceModel().withCornerSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                Resources.getSystem().displayMetrics
            )
        )
    ).also(::setBackground)

    /**
     * 12sp in pixels. Auto-size uses it as the upper bound, and it is also the fixed size whenever
     * shrinking is off.
     */
    private val minTextSize = toPixels(12, TypedValue.COMPLEX_UNIT_SP)
    /**
     * 10sp in pixels, used as the auto-size lower bound. In onLayout, textSize <= this means
     * auto-size has already reached its smallest step.
     */
    private val maxTextSize = toPixels(10, TypedValue.COMPLEX_UNIT_SP)
    /**
     * The style last applied while the view was visible, or null before that. onLayout and
     * onMeasure branch on it.
     */
    private var style: PromotionStyle? = null
    /**
     * The tallest measured height so far, forced onto every measure pass until onSizeChanged
     * replaces it.
     */
    private var maxHeight = 0

    init {
        // 6dp on the left and right, 2dp rounded on the top and bottom.
        val padding = toPixels(6, TypedValue.COMPLEX_UNIT_DIP)
        val verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
        ).roundToInt()
        setPadding(padding, verticalPadding, padding, verticalPadding)
        gravity = Gravity.CENTER
        typeface = createTypeface(context, FontStyle.LABEL)
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setLines(1)
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            Resources.getSystem().displayMetrics
        )

        compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    fun updateText(value: String, shrinkToFit: Boolean) {
        if (shrinkToFit) {
            // On API 27 and above the TextViewCompat helper is used; below that, the
            // AppCompatTextView method is called directly. Both give uniform auto-size from 10sp
            // to 12sp in 1 px steps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    maxTextSize,
                    minTextSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            } else {
                setAutoSizeTextTypeUniformWithConfiguration(
                    maxTextSize,
                    minTextSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        } else {
            // Auto-size has to be turned off first, otherwise the fixed size set next would not
            // hold.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            } else {
                setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize.toFloat())
        }
        // The text is set after the sizing mode so that it is laid out with the new configuration.
        text = value
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val discountStyle = style as? PromotionStyle.Discount ?: return

        // Measured at the current textSize, so after auto-size has shrunk it this width reflects
        // the smaller size.
        val textWidth = paint.measureText(text, 0, text.length)
        // Only the horizontal padding is subtracted; compound drawables are not counted.
        val availableWidth = measuredWidth - (paddingLeft + paddingRight)

        // Even the smallest auto-size doesn't fit: fall back to the short percent text
        val shouldShrink = textWidth > availableWidth && textSize <= maxTextSize
        if (shouldShrink) {
            // For example, a percent of 30 becomes "-30%", with the number formatted by
            // getNumberFormat.
            val percent = "-" + getNumberFormat().format(discountStyle.percent) + "%"
            // Passing false fixes the size at 12sp and sets the new text. The style stays
            // Discount, so later layouts run this check again against the shorter text.
            updateText(percent, false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height never shrinks below the tallest one measured so far
        maxHeight = maxOf(maxHeight, measuredHeight)
        // This can report a height taller than the current content needs, such as a value left
        // over from an earlier, larger text.
        setMeasuredDimension(measuredWidth, maxHeight)

        if (style !is PromotionStyle.BestOfferStyle) {
            return
        }

        val textWidth = paint.measureText(text, 0, text.length)

        val contentX = paddingLeft
        val contentWidth = measuredWidth - (contentX + paddingRight)
        // When the text is wider than the space between the paddings, the start slot is cleared so
        // the text gets the icon's room, and the other three slots are kept.
        if (textWidth > contentWidth) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so it runs after the current layout pass, resetting maxHeight to the size
        // actually assigned rather than the largest one measured.
        post { maxHeight = height }
    }

    fun setStyle(style: PromotionStyle) {
        val context = this.context
        // While the view is not visible the call is ignored and the style is not stored, so
        // nothing is applied later on its own.
        if (visibility == View.VISIBLE) {
            // An equal style returns early without resetting the text, so a "-N%" fallback already
            // in place stays.
            if (this.style == style) return
            this.style = style

            backgroundDrawable.setFillColor(
                resolveColorStateList(
                    context, when (style) {
                        is PromotionStyle.PopularStyle -> R.attr.subscriptionPromoPopularTint
                        is PromotionStyle.Discount -> R.attr.subscriptionPromoDiscountTint
                        is PromotionStyle.BestOfferStyle -> R.attr.subscriptionPromoBestOfferTint
                    }
                )
            )

            setTextColor(
                resolveColorStateList(
                    context, when (style) {
                        is PromotionStyle.PopularStyle -> R.attr.subscriptionPromoPopularTextColor
                        is PromotionStyle.Discount -> R.attr.subscriptionPromoDiscountTextColor
                        is PromotionStyle.BestOfferStyle -> R.attr.subscriptionPromoBestOfferTextColor
                    }
                )
            )

            val iconResId = when (style) {
                is PromotionStyle.BestOfferStyle -> R.drawable.subscription_image_best_offer
                else -> null
            }

            // Only BestOfferStyle gets an icon; checkNotNull throws IllegalStateException if the
            // drawable cannot be loaded.
            val iconDrawable: Drawable? = iconResId?.let {
                checkNotNull(ContextCompat.getDrawable(context, R.drawable.subscription_image_best_offer))
            }

            // Passing null for the other styles clears any icon left from an earlier
            // BestOfferStyle.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconDrawable,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )

            // Shrinking is on here, so the text starts with auto-size between 10sp and 12sp, which
            // the onLayout and onMeasure checks rely on.
            updateText(
                when (style) {
                    is PromotionStyle.PopularStyle -> context.getString(R.string.subscription_popular_adv)
                    is PromotionStyle.Discount -> context.getString(
                        R.string.subscription_discount,
                        style.percent
                    )

                    is PromotionStyle.BestOfferStyle -> context.getString(R.string.subscription_profitably)
                }, true
            )
        }
    }

    private companion object {
        const val DEFAULT_TAG = 0
    }
}
