package com.zenrolio.foundation.advertising.inhouse.appopen.view

import E0.c0_2
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import com.zenrolio.foundation.advertising.inhouse.appopen.R

/**
 * Full-screen ViewGroup that places three children by index: an image at the top, a content holder
 * centred and capped at a maximum width, and an optional remove-ads button at the bottom.
 * onApplyWindowInsets stores top and bottom insets; onMeasure and onLayout both subtract them, so
 * the layout is right only once insets have arrived. showRemoveAdsButton toggles child 2, and both
 * measure and layout skip that child unless it is VISIBLE.
 */
internal class AppOpenCrossPromoRootContainer : ViewGroup {

    /**
     * Both insets stay 0 until a non-null WindowInsets arrives, and then keep their last value.
     */
    private var topInset: Int = 0
    private var bottomInset: Int = 0
    private var maxWidth: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // Read once at construction; it caps the content holder's width in onMeasure.
        maxWidth = context.resources.getDimensionPixelSize(
            R.dimen.app_open_cross_promo_max_width
        )
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // Null insets leave the stored values unchanged.
        if (insets != null) {
            // Top and bottom insets are used to keep the children inside the visible area
            val insetsImpl = c0_2.g(null, insets).a
            topInset = insetsImpl
                .g(1)
                .b
            bottomInset = insetsImpl
                .g(2)
                .d
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base call sets this container's own measured size; the children are measured by hand
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are expected in the fixed order image, content, button; a missing child makes
        // getChildAt return null and the layoutParams access fails.
        val imageView = getChildAt(0)
        val contentHolder = getChildAt(1)
        val removeAdsButton = getChildAt(2)

        val imageViewLayoutParams = imageView.layoutParams as MarginLayoutParams
        // The image spans the full width minus its horizontal margins exactly and is at most as
        // tall as the container.
        imageView.measure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec) -
                    imageViewLayoutParams.leftMargin - imageViewLayoutParams.rightMargin,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.AT_MOST
            )
        )

        val contentHolderLayoutParams = contentHolder.layoutParams as MarginLayoutParams
        val imageViewHeightWithMargins = imageView.measuredHeight +
            imageViewLayoutParams.topMargin +
            imageViewLayoutParams.bottomMargin
        // The content gets at most the height left after the image with its margins, its own
        // vertical margins and both insets. For example: 2000 total, image 500, no margins, insets
        // 100 and 50 gives at most 1350.
        val contentHolderHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) -
                    imageViewHeightWithMargins -
                    contentHolderLayoutParams.topMargin -
                    contentHolderLayoutParams.bottomMargin -
                    topInset - bottomInset,
                MeasureSpec.AT_MOST
            )
        val adaptiveContentWidth = MeasureSpec.getSize(widthMeasureSpec) -
            contentHolderLayoutParams.leftMargin - contentHolderLayoutParams.rightMargin
        // The width is clamped. For example: 1200 available with maxWidth 800 gives exactly 800,
        // and onLayout centres it with 200 on each side.
        if (adaptiveContentWidth > maxWidth) {
            contentHolder.measure(
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                contentHolderHeightMeasureSpec,
            )
        } else {
            contentHolder.measure(
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) -
                        contentHolderLayoutParams.leftMargin - contentHolderLayoutParams.rightMargin,
                    MeasureSpec.EXACTLY
                ),
                contentHolderHeightMeasureSpec,
            )
        }

        // A GONE button is never measured, matching onLayout, which also skips it.
        if (removeAdsButton.visibility == VISIBLE) {
            removeAdsButton.measure(
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec),
                    MeasureSpec.AT_MOST
                )
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val imageView = getChildAt(0)
        val contentHolder = getChildAt(1)
        val removeAdsButton = getChildAt(2)

        // The height of the area between the two insets; every vertical offset below is measured
        // within it.
        val screenHeight = b - t - topInset - bottomInset

        val imageViewLayoutParams = imageView.layoutParams as MarginLayoutParams
        val imageViewHeight = imageView.measuredHeight +
            imageViewLayoutParams.topMargin + imageViewLayoutParams.bottomMargin
        // The image is pinned under the top inset, stretched between its horizontal margins.
        imageView.layout(
            l + imageViewLayoutParams.leftMargin,
            t + imageViewLayoutParams.topMargin + topInset,
            r - imageViewLayoutParams.rightMargin,
            t + imageViewLayoutParams.topMargin + imageView.measuredHeight + topInset
        )

        // Equal left and right offsets centre the content horizontally, whether its width was
        // capped or not.
        val margin = (width - contentHolder.measuredWidth) / 2
        var top = (screenHeight - contentHolder.measuredHeight) / 2
        // If centring the content in the whole visible area still leaves room for the image above
        // it, the content is centred there. For example: height 1000, content 400 gives top 300,
        // and an image of 250 fits.
        if (top >= imageViewHeight) {
            contentHolder.layout(
                l + margin,
                t + top + topInset,
                r - margin,
                b - top - bottomInset
            )
        } else {
            // Otherwise the content is centred in the space under the image. For example: height
            // 1000, image 350, content 400 gives top (1000 - 350 - 400) / 2 = 125.
            top = (screenHeight - imageViewHeight - contentHolder.measuredHeight) / 2
            contentHolder.layout(
                l + margin,
                t + imageViewHeight + top + topInset,
                r - margin,
                b - top - bottomInset
            )
        }

        if (removeAdsButton.visibility == VISIBLE) {
            val centerLeft = (width - removeAdsButton.measuredWidth) / 2
            val removeAdsLayoutParams = removeAdsButton.layoutParams as MarginLayoutParams
            val removeAdsHeight = removeAdsButton.measuredHeight +
                removeAdsLayoutParams.topMargin + removeAdsLayoutParams.bottomMargin
            // top is the gap left below the content by whichever branch ran; the button goes at
            // the bottom, above the bottom inset, only if its height with margins fits in that
            // gap.
            if (top >= removeAdsHeight) {
                removeAdsButton.layout(
                    l + centerLeft,
                    b - removeAdsButton.measuredHeight - removeAdsLayoutParams.bottomMargin - bottomInset,
                    r - centerLeft,
                    b - removeAdsLayoutParams.bottomMargin - bottomInset
                )
            } else {
                // Not enough room below the content: place the button outside the visible area
                removeAdsButton.layout(
                    l,
                    b,
                    l + removeAdsButton.measuredWidth,
                    b + measuredWidth
                )
            }
        }
    }

    /**
     * Children must carry MarginLayoutParams, because onMeasure and onLayout cast to it; by
     * default they get full width and wrapped height.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * Changing child 2's visibility also decides whether onMeasure and onLayout handle it at all.
     */
    fun showRemoveAdsButton(isShown: Boolean) {
        getChildAt(2).visibility = if (isShown) VISIBLE else GONE
    }

}
