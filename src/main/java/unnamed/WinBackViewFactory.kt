/*
 * Builds the win-back subscription screen. createView wraps the inflated layout in a full-size
 * WinBackContainer and applies the theme font at heading weight to three text views. It colours
 * the discount percentage in the title with the theme's primary colour, and fills the item list
 * only in portrait. The binding and a SlideCallback are kept as state. setPosition forwards
 * positions to that callback, so it has an effect only after createView has run.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeWinBackBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType

class WinBackViewFactory : PresenterCallback {

    private var slideCallback: SlideCallback? = null
    private var binding: IncludeWinBackBinding? = null
    val transition: androidx.transition.k = ContentTransition().let {
        it.c(220L)
        it.setInterpolator(EaseInterpolator())
    }

    override fun createView(
        context: Context,
        container: FrameLayout,
        config: SubscriptionConfig
    ): View {
        // This cast throws ClassCastException when the config's type is not WinBack; the same cast
        // is repeated below.
        val subscriptionType = config.e() as SubscriptionType.WinBack
        val ctr = WinBackContainer(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The callback is replaced on each createView call, so setPosition only drives the most
        // recently built container.
        slideCallback = SlideCallback(ctr, 1)

        val inflater = LayoutInflater.from(context)
        val binding = IncludeWinBackBinding.a(inflater, ctr)

        val fontResourceId =
            ThemeAttributes.resolveThemeFont(context, R.attr.subscriptionFontFamily)
        binding.b.typeface = TypefaceUtils.withWeight(
            context,
            fontResourceId,
            FontWeight.Heading
        )

        binding.e.typeface = TypefaceUtils.withWeight(
            context,
            fontResourceId,
            FontWeight.Heading
        )

        binding.c.apply {
            typeface = TypefaceUtils.withWeight(
                context,
                fontResourceId,
                FontWeight.Heading
            )

            val discount =
                (config.e() as SubscriptionType.WinBack).v()

            val spannableStringBuilder = SpannableStringBuilder()
            val number = NumberFormats.getNumberFormat().format(discount)
            val discountText = context
                .getString(R.string.subscription_discount_title_text, discount)

            // The localized text may put the percent sign after or before the number, for example
            // "30%" or "%30"; if the suffix form is not found, the prefix form is assumed.
            val discountLabel = if (discountText.contains("$number%")) {
                "$number%"
            } else {
                "%$number"
            }

            val labelStartIndex = discountText.indexOf(discountLabel)
            // The coloured range runs from the first occurrence of the label to the end of its
            // last one. For "Save 30% now" the label "30%" gives start 5 and end 8.
            val endIndex = discountText.lastIndexOf(discountLabel) + discountLabel.length

            spannableStringBuilder.append(discountText.substring(0, labelStartIndex))
            val colorSpan = ForegroundColorSpan(
                ThemeAttributes.resolveThemeInt(context, androidx.appcompat.R.attr.colorPrimary)
            )
            // The prefix was copied unchanged, so this offset equals labelStartIndex.
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(discountText.substring(labelStartIndex, endIndex))
            // SPAN_INCLUSIVE_EXCLUSIVE would extend the colour to text inserted at the span's
            // start but not at its end; the builder is frozen into a SpannedString below anyway.
            spannableStringBuilder.setSpan(
                colorSpan,
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.append(discountText.substring(endIndex))

            text = SpannedString(spannableStringBuilder)
        }

        val orientation = context.resources.configuration.orientation
        // In landscape, binding.d is hidden and never given items; otherwise it receives the
        // WinBack type's a() value.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.d.visibility = View.GONE
        } else {
            binding.d.setItems(
                (config.e() as SubscriptionType.WinBack).a()
            )
        }

        this.binding = binding

        return ctr
    }

    override fun setPosition(position: Int) {
        // Does nothing until createView has set the callback.
        slideCallback?.invoke(position)
    }

    override fun setCallback(callback: ViewCallback) {
//not implemented
    }

    @Suppress("WeakerAccess")
    class WinBackContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {

        /**
         * The height cap is computed once, when the container is constructed, from the window size
         * class; onMeasure limits the first child to it.
         */
        private val maxHeight = Dimensions.toPixels(
            WindowSizeClassifier.computeWindowSizeClass(context).height, 1
        )

        // Centers the first child vertically within the padded area
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            val childLeft = paddingLeft
            val childTop = paddingTop
            val childRight = right - left - paddingRight
            // Despite its name, this is the height available inside the padding. For example,
            // bottom - top of 1000 with 40 top and 60 bottom padding gives 900.
            val childBottom = bottom - top - paddingBottom - childTop
            // Only the first child is placed; any other children are not laid out here.
            val child = getChildAt(0)
            val childHeight = child.measuredHeight
            // The offset is half the spare space plus the top padding. With 900 px available and a
            // 500 px child, the child's top is at 200 + 40 = 240. A child taller than the space
            // gets a smaller top, so it overflows at both ends equally.
            val marginTop = (childBottom - childHeight) / 2 + paddingTop
            child.layout(
                childLeft,
                marginTop,
                childRight,
                childHeight + marginTop
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val child = getChildAt(0)
            // After the normal measure pass, a first child taller than maxHeight is measured again
            // at exactly maxHeight, keeping the original width spec. The container's own measured
            // size stays as it was.
            if (child.measuredHeight > maxHeight) {
                child.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
                )
            }
        }
    }
}
