/*
 * Builds the scrollable body of a standard subscription screen and passes scroll and feature
 * updates on to it. createView inflates the root binding, wires in the stored scrollObserver and a
 * new z listener, then fills a vertical LinearLayout. Outside landscape it adds an app image,
 * title and subtitle, then reviews and features in the order type.reviewsFirst selects.
 * setCallback must run before createView for the observer to reach the root. setFeatures and
 * setPosition do nothing until createView has set featureLayout and scrollPositionListener.
 * titleScrollPosition and onTitleScrollPositionReady are paired observable properties, so the
 * listener fires whichever of the two is set last.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAppImageBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableStandardBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.Dimension
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeatureFactory
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class ScrollableStandardView : PresenterCallback, ScrollableContent, CarouselListener {
    private var scrollObserver: ScrollObserver? = null
    private var featureLayout: LinearLayout? = null
    private var scrollPositionListener: z? = null
    /**
     * -1 marks an unknown position. Setting any other value passes it to
     * onTitleScrollPositionReady, if one is set.
     */
    internal var titleScrollPosition: Int by TitleScrollPositionObserver(this)
    private var onTitleScrollPositionReady: ((Int) -> Unit)? by TitleScrollReadyObserver(this)

    override fun onDismissed(config: DismissInfo): Unit {
    }

    override fun createView(
        context: Context,
        parent: FrameLayout,
        config: SubscriptionConfig
    ): View? {
        // The cast throws ClassCastException unless config.type is SubscriptionType.Standard.
        val type = config.type as SubscriptionType.Standard
        val inflater = LayoutInflater.from(context)
        val binding = IncludeContentScrollableStandardBinding.inflate(inflater, parent)

        binding.root.setScrollObserver(scrollObserver)
        type.backgroundImageResId?.let {
            binding.root.setBackgroundImageResId(it)
        }

        // A new listener is made on every createView call, so setPosition only drives the latest
        // binding.
        scrollPositionListener = z(binding, 1)

        val container = binding.container
        val content = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }

        // The app image header is skipped only in landscape. Every other orientation, including an
        // undefined one, shows it.
        if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val appImageBinding = IncludeAppImageBinding.bind(
                LayoutInflater.from(content.context).inflate(
                    R.layout.include_app_image,
                    content,
                    false
                ).also(content::addView)
            )

            val imageView = appImageBinding.image
            val titleView = appImageBinding.title
            val subtitleView = appImageBinding.subtitle

            imageView.setImageResource(type.image.resId)

            (imageView.layoutParams as ViewGroup.LayoutParams).let { lp ->
                lp.height = when (val height = type.image.height) {
                    is Dimension.Fixed -> DimensionUtils.toPixels(height.value, 1)
                    is Dimension.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Fixed widths are converted through DimensionUtils.toPixels just like the height,
                // and WrapContent maps to WRAP_CONTENT.
                lp.width = when (val width = type.image.width) {
                    is Dimension.Fixed -> DimensionUtils.toPixels(width.value, 1)
                    is Dimension.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Assigning the params again makes the view pick up the changed size.
                imageView.layoutParams = lp
            }

            titleView.text = type.title.provide(content.context)
            // ViewBottomMeasurer gets the title, this view and the header binding, and runs after
            // every global layout pass.
            titleView.viewTreeObserver.addOnGlobalLayoutListener(
                ViewBottomMeasurer(titleView, this, appImageBinding)
            )

            subtitleView.apply {
                // A missing subtitle is hidden, but it still gets the theme font with medium
                // weight.
                visibility = if (type.subtitle != null) View.VISIBLE else View.GONE
                type.subtitle?.let { TextValueUtils.applyTo(this, it) }
                typeface = TypefaceFactory.create(
                    content.context,
                    ThemeAttributes.resolveThemeFont(
                        content.context,
                        R.attr.subscriptionFontFamily
                    ),
                    FontWeight.MEDIUM
                )
            }
        }

        // With reviewsFirst, reviews go above features and there is no spacer. Otherwise, outside
        // landscape, a 16-unit spacer converted through toPixels comes first, then features, and
        // reviews go last.
        if (type.reviewsFirst) {
            SubscriptionContentBuilder.addReviews(content, config.type)
            featureLayout = SubscriptionContentBuilder.inflateFeatures(
                content,
                FeatureFactory.create(type.features.items)
            )
        } else {
            if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                content.addView(
                    Space(context),
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DimensionUtils.toPixels(16.0f, 1)
                    )
                )
            }
            featureLayout = SubscriptionContentBuilder.inflateFeatures(
                content,
                FeatureFactory.create(type.features.items)
            )
            SubscriptionContentBuilder.addReviews(content, config.type)
        }

        content.viewTreeObserver.addOnGlobalLayoutListener(
            WidthLayoutListener(content, content, this)
        )
        // content is attached only after both global layout listeners are registered, so they are
        // in place before its first layout pass.
        container.addView(content)

        return binding.root
    }

    public override fun setPosition(position: Int): Unit {
        // Does nothing before createView, because the listener is null until then.
        scrollPositionListener?.invoke(position)
    }

    public override fun setOnTitleScrollPositionReady(
        listener: ScrollPositionCallback?
    ): Unit {
        onTitleScrollPositionReady = listener
    }

    /**
     * Rebinds the feature rows that createView inflated. The call is ignored if it comes earlier.
     */
    public override fun setFeatures(features: List<Feature>): Unit {
        featureLayout?.let {
            SubscriptionContentBuilder.bindFeatures(it, features)
        }
    }

    public override fun setCallback(observer: ScrollObserver?): Unit {
        scrollObserver = observer
    }

    private class TitleScrollPositionObserver(
        private val owner: ScrollableStandardView
    ) : ObservableProperty<Int>(-1) {
        /**
         * Runs on every set with a value other than -1, even when the value is unchanged, so the
         * ready listener can be called more than once.
         */
        protected override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Unit {
            if (newValue != -1) {
                val listener: ((Int) -> Unit)? = owner.onTitleScrollPositionReady
                listener?.invoke(newValue)
            }
        }
    }

    private class TitleScrollReadyObserver(
        private val owner: ScrollableStandardView
    ) : ObservableProperty<((Int) -> Unit)?>(null) {
        /**
         * Handles a position that arrives before the listener: a new non-null listener is called
         * at once with a known position, while setting null only clears it.
         */
        protected override fun afterChange(
            property: KProperty<*>,
            oldValue: ((Int) -> Unit)?,
            newValue: ((Int) -> Unit)?
        ): Unit {
            val position: Int = owner.titleScrollPosition

            if (position != -1 && newValue != null) {
                newValue.invoke(position)
            }
        }
    }
}
