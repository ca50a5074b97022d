/*
 * Draws an upgrade banner with an icon and a multi-line description painted straight onto the
 * canvas, beside one child MaterialButton at the trailing edge. onMeasure chooses the arrangement
 * by trying looser fits first: icon shown, then icon hidden, then smaller button text, then
 * ellipsized text with fewer lines. It stores the result in textLayout and showIcon, which onDraw
 * reads to place the icon and text, while onLayout places the button from its measured size.
 * Colors come from resource IDs in config, resolved by setColors at construction and again through
 * setDarkTheme.
 */
package com.zenrolio.foundation.advertising.inhouse.view

import adconfig.UpgradeBannerConfig
import adview.ThemedAdView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation

import com.zenrolio.foundation.advertising.inhouse.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import mathutil.Rounding

import textlayout.TextLayoutBuilder

import typeface.TypefaceFactory
import typeface.TypefaceStyle

import units.Dimensions

/**
 * The constructor takes config and theme arguments rather than the standard inflation signatures,
 * so this view can only be created in code.
 */
@SuppressLint("ViewConstructor")
internal class InHouseUpgradeView(
    context: Context,
    private val config: UpgradeBannerConfig,
    isDarkTheme: Boolean,
) : ViewGroup(context), ThemedAdView {
    /**
     * Pixel sizes computed once at construction; horizontalPadding is reused as the edge margin
     * and as the gap between icon, text and button.
     */
    private val verticalPadding = Dimensions.toPx(8f, 1)
    private val horizontalPadding = Dimensions.toPx(12f, 1)
    private val iconSize = Dimensions.toPx(28f, 1)
    /**
     * These two are handed to MaterialButton.textSize, which TextView interprets in sp, unlike
     * textSize below, which goes to a TextPaint in pixels.
     */
    private val buttonMinTextSize = 12f
    private val buttonMaxTextSize = 13f
    private val textSize = Dimensions.toPx(14f, 2).toFloat()
    /**
     * Bounds of the ellipsizing fallback in onMeasure, which tries 5, 4, 3 and then 2 lines.
     */
    private val textMaxLines = 5
    private val textMinLines = 2

    private val icon: Drawable
    val button: MaterialButton
    private val text: String
    private val textPaint: TextPaint = TextPaint()

    /**
     * Assigned only in onMeasure; onDraw checks isInitialized, so a draw before the first measure
     * paints only the background.
     */
    private lateinit var textLayout: StaticLayout
    /**
     * Written by onMeasure and read by onDraw; the two must agree, or the text would be drawn over
     * the icon or offset from it.
     */
    private var showIcon = true

    init {
        button = createUpgradeButton(context)
        addView(button)

        icon = ContextCompat.getDrawable(context, config.iconResId)
            ?: error("Required value was null.")

        text = context.getString(R.string.localization_upgrade_ad_description)
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.typeface = TypefaceFactory.create(
            context,
            Typeface.create("sans-serif-medium", Typeface.NORMAL),
            TypefaceStyle.DESCRIPTION,
        )

        // Must come after the button is created, because setColors styles the button as well as
        // textPaint.
        setColors(isDarkTheme)
    }

    /**
     * Single line, no autosize, zero insets and zero minHeight, so the measured size is just label
     * plus padding; measureButton changes the text size later.
     */
    private fun createUpgradeButton(context: Context): MaterialButton {
        return MaterialButton(context, null, R.attr.materialButtonStyle).apply {
            setText(R.string.localization_upgrade_short)
            letterSpacing = 0f
            setLines(1)
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            textSize = 13f
            insetTop = 0
            insetBottom = 0

            // The left padding is converted with the system display metrics, while the other three
            // sides use Dimensions.toPx.
            setPadding(
                Rounding.round(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        Resources.getSystem().displayMetrics,
                    )
                ),
                Dimensions.toPx(6f, 1),
                Dimensions.toPx(8f, 1),
                Dimensions.toPx(6f, 1),
            )
            minHeight = 0

            val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            setTypeface(TypefaceFactory.create(context, typeface, TypefaceStyle.BUTTON_LABEL))
        }
    }

    override val view: View
        get() = this

    /**
     * The reading direction is taken from the view's layoutDirection each time a layout is built,
     * so a direction change applies at the next measure.
     */
    private fun buildTextLayout(width: Int, maxLines: Int, ellipsize: Boolean): StaticLayout {
        val builder = TextLayoutBuilder(text, textPaint, width)
        builder.alignment = Layout.Alignment.ALIGN_NORMAL
        builder.lineSpacingMultiplier = 1f
        builder.includePad = false
        builder.isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        builder.ellipsize = if (ellipsize) TextUtils.TruncateAt.END else null
        builder.maxLines = maxLines
        return builder.build()
    }

    /**
     * Both specs are AT_MOST: the button may use the whole width but must fit inside the band left
     * after top and bottom padding, e.g. height 64 with padding 8 allows at most 48.
     */
    private fun measureButton(width: Int, height: Int, buttonTextSize: Float) {
        button.textSize = buttonTextSize

        button.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height - verticalPadding * 2, MeasureSpec.AT_MOST),
        )
    }

    // Colors are resolved against a configuration forced into the requested night mode.
    private fun setColors(isDarkTheme: Boolean) {
        // Only the night bits of uiMode are replaced; the other bits are kept, e.g. NIGHT_YES
        // becomes NIGHT_NO when isDarkTheme is false.
        val nightMode = if (isDarkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        val newConfig = Configuration(context.resources.configuration).apply {
            uiMode = (nightMode or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()))
        }

        // This local shadows View.context, so every lookup below resolves against the forced night
        // mode.
        val context = context.createConfigurationContext(newConfig)

        background = ContextCompat.getDrawable(context, config.backgroundResId)
            ?: error("Required value was null.")

        button.setTextColor(ContextCompat.getColor(context, config.buttonTextColorResId))

        // A new 4-corner shape drawable replaces the button's background on each call, filled with
        // a state list so pressed and disabled colors follow the resource.
        button.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(Dimensions.toPx(4f, 1).toFloat())
                .build()
        ).apply {
            fillColor = ContextCompat.getColorStateList(context, config.buttonColorResId)
                ?: error("Required value was null.")
        }

        textPaint.color = ContextCompat.getColor(context, config.textColorResId)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!::textLayout.isInitialized) {
            return
        }

        // Text is centered vertically, e.g. height 64 with a layout 40 tall gives textTop 12.
        val textTop = (height - textLayout.height) / 2f

        if (showIcon) {
            // In LTR the icon sits one padding from the left; in RTL it is mirrored one padding
            // from the right.
            val iconLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - iconSize - horizontalPadding
            } else {
                horizontalPadding
            }
            val iconTop = (height - iconSize) / 2
            icon.setBounds(
                iconLeft,
                iconTop,
                iconLeft + iconSize,
                iconTop + iconSize,
            )
            icon.draw(canvas)

            // In RTL the text's right edge sits one padding to the left of the icon, so its left
            // is iconLeft minus padding minus the layout width.
            val textLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                iconLeft - horizontalPadding - textLayout.width.toFloat()
            } else {
                (iconLeft + iconSize + horizontalPadding).toFloat()
            }

            canvas.withTranslation(textLeft, textTop) {
                textLayout.draw(this)
            }
        } else {
            val textLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - horizontalPadding - textLayout.width.toFloat()
            } else {
                horizontalPadding.toFloat()
            }

            canvas.withTranslation(textLeft, textTop) {
                textLayout.draw(this)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        // The button goes to the trailing edge, opposite the icon and text.
        val buttonLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            horizontalPadding
        } else {
            width - horizontalPadding - button.measuredWidth
        }
        // The bottom is height - buttonTop, so with an odd leftover it gains one pixel, e.g.
        // height 65 and measured 40 give top 12 and bottom 53.
        val buttonTop = (height - button.measuredHeight) / 2
        button.layout(
            buttonLeft,
            buttonTop,
            buttonLeft + button.measuredWidth,
            height - buttonTop,
        )
    }

    // Until the text fits: hide the icon, shrink the button text, then ellipsize with fewer lines.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size from the specs; the size values below are used
        // whatever the spec mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val maxHeight = height - verticalPadding * 2

        // Reset on every pass so a hidden icon from an earlier, narrower measure does not stick.
        showIcon = true
        button.setText(R.string.localization_upgrade_short)
        measureButton(width, height, buttonMaxTextSize)
        // Four paddings cover start edge, icon–text gap, text–button gap and button–end edge, e.g.
        // width 360, icon 42, button 90 and padding 18 leave 156.
        textLayout = buildTextLayout(
            width - iconSize - button.measuredWidth - horizontalPadding * 4,
            textMaxLines,
            ellipsize = false,
        )
        if (textLayout.height <= maxHeight) {
            return
        }

        showIcon = false
        // Without the icon, the icon width and one gap are returned to the text.
        textLayout = buildTextLayout(
            width - button.measuredWidth - horizontalPadding * 3,
            textMaxLines,
            ellipsize = false,
        )
        if (textLayout.height <= maxHeight) {
            return
        }

        // Remeasuring at the smaller size can narrow the button, giving the text more width.
        measureButton(width, height, buttonMinTextSize)
        textLayout = buildTextLayout(
            width - button.measuredWidth - horizontalPadding * 3,
            textMaxLines,
            ellipsize = false,
        )
        if (textLayout.height <= maxHeight) {
            return
        }

        // Stops at the first line count whose height fits; if none fits, the two-line layout from
        // the last pass stays and is still centered.
        for (lines in textMaxLines downTo textMinLines) {
            textLayout = buildTextLayout(
                width - button.measuredWidth - horizontalPadding * 3,
                lines,
                ellipsize = true,
            )

            if (textLayout.height <= maxHeight) {
                break
            }
        }
    }

    /**
     * Only colors are resolved again; no remeasure is requested.
     */
    override fun setDarkTheme(isDarkTheme: Boolean) {
        setColors(isDarkTheme)
    }
}
