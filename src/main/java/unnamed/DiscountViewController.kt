/*
 * Builds the scrollable discount screen. setView inflates the scroll container and adds a base or
 * advanced discount header, the feature list and user reviews to one vertical layout. It also
 * creates a DiscountScrollController, which later receives carousel page changes. Title and
 * app-bar scroll positions are kept in observable properties paired with callback properties, with
 * -1 meaning the position is unknown. The header's expiry text refreshes once per second through
 * tasks posted to the timer view's handler, and this starts only once the view is attached.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAdvancedDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeBaseDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.inflateFeatures
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Must have setView called before addFeatures or onCarouselPageChanged have any effect, because
 * both work on objects that setView creates.
 */
internal class DiscountViewController : PresenterCallback, ScrollPositionProvider, CarouselListener {
    /**
     * Set from bindFeatures in setView; while it is null, addFeatures silently does nothing.
     */
    private var contentLayout: LinearLayout? = null

    private var pageIndex = 0

    /**
     * Read only inside setView, so an observer set after setView is not passed to the scroll
     * container.
     */
    private var scrollObserver: ScrollObserver? = null

    private val titleScrollPositionProperty: TitleScrollPositionObserver
    private val onTitleScrollCallbackProperty: TitleScrollCallbackObserver
    private val appBarScrollPositionProperty: AppBarScrollPositionObserver
    private val onAppBarScrollCallbackProperty: AppBarScrollCallbackObserver
    /**
     * Created in setView, so carousel page changes before then are dropped; each setView call
     * replaces the previous controller.
     */
    private var scrollController: DiscountScrollController? = null

    /**
     * Property initializers and init blocks run in declaration order, so these observers exist
     * before the delegated properties below read them; -1 and null mean no position and no
     * callback yet.
     */
    init {
        titleScrollPositionProperty = TitleScrollPositionObserver(-1, this)
        onTitleScrollCallbackProperty = TitleScrollCallbackObserver(null, this)
        appBarScrollPositionProperty = AppBarScrollPositionObserver(-1, this)
        onAppBarScrollCallbackProperty = AppBarScrollCallbackObserver(null, this)
    }

    private var titleScrollPosition by titleScrollPositionProperty
    private var onTitleScrollPositionReady by onTitleScrollCallbackProperty

    private var appBarScrollPosition by appBarScrollPositionProperty
    private var onAppBarScrollPositionReady by onAppBarScrollCallbackProperty

    override fun addFeatures(features: List<Feature>) {
        contentLayout?.let { it.updateFeatures(features) }
    }

    /**
     * Storing the callback runs it at once if the app-bar position is already known, as
     * AppBarScrollCallbackObserver does.
     */
    override fun setOnAppbarScrollReady(callback: FrameIndexSetter) {
        onAppBarScrollPositionReady = callback
    }

    /**
     * Storing the callback runs it at once if the title position is already known, as
     * TitleScrollCallbackObserver does.
     */
    override fun setOnTitleScrollReady(callback: TitlePositionSetter) {
        onTitleScrollPositionReady = callback
    }

    override fun setOnScrollChangeListener(observer: ScrollObserver?) {
        scrollObserver = observer
    }

    /**
     * Forwards the page index to the controller built in setView.
     */
    override fun onCarouselPageChanged(position: Int) {
        scrollController?.invoke(position)
    }

    override fun setView(
        context: Context,
        container: FrameLayout,
        config: SubscriptionConfig
    ): View {
        // Throws ClassCastException when the config's subscription type is not a Discount.
        val discount = config.subscriptionType as SubscriptionType.Discount
        val featuresConfig = discount.featuresConfig

        val inflater = LayoutInflater.from(context)

        val viewBinding = IncludeContentScrollableDiscountBinding.bind(
            inflater.inflate(
                R.layout.include_content_scrollable_discount, container,
                false
            )
        )
        with(viewBinding.a) {
            setScrollObserver(this@DiscountViewController.scrollObserver)
        }
        // Only a Base block can supply a background image; an Advanced block leaves the background
        // unset.
        val baseDiscountBlick = discount.discountBlockConfig

        (baseDiscountBlick as? DiscountBlockConfig.Base)?.let { base ->
            base.backgroundImageResId?.let {
                viewBinding.a.setBackgroundImageResId(it)
            }
        }

        scrollController =
            DiscountScrollController(this, viewBinding, config, context)

        // Shadows the container parameter, so the content below goes into the binding's view and
        // not into the FrameLayout passed in.
        val container = viewBinding.b

        // Stacks the header, features and reviews in the order they are added below.
        val contentLayout = LinearLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            orientation = LinearLayout.VERTICAL
        }

        // A block that is neither Base nor Advanced adds no header.
        when (baseDiscountBlick) {
            is DiscountBlockConfig.Base -> {
                baseDiscountBlick.addToContainer(contentLayout)
            }

            is DiscountBlockConfig.Advanced -> {
                baseDiscountBlick.addToContainer(contentLayout)
            }
        }

        // With reviews at the top, they are added before the features and only when userReviews is
        // non-null. Otherwise features come first and addReviews runs without that null check.
        if (discount.showUserReviewsAtTop) {
            discount.userReviews?.let {
                contentLayout.addReviews(discount)
            }

            // The value returned by bindFeatures is what addFeatures updates later.
            this.contentLayout =
                contentLayout.bindFeatures(inflateFeatures(featuresConfig.features))
        } else {
            this.contentLayout =
                contentLayout.bindFeatures(inflateFeatures(featuresConfig.features))

            contentLayout.addReviews(discount)
        }

        container.addView(contentLayout)

        return viewBinding.a
    }

    /**
     * Inflates the base header without attaching it and then adds it to the layout by hand. It
     * sets the themed title font and a title formatted with the block's discount, then starts the
     * expiry countdown on the header's timer view.
     */
    private fun DiscountBlockConfig.Base.addToContainer(contentLayout: LinearLayout) {
        val newLayout = LayoutInflater.from(contentLayout.context)
            .inflate(R.layout.include_base_discount, contentLayout, false)
        contentLayout.addView(newLayout)
        val inflateBinding = IncludeBaseDiscountBinding.bind(newLayout)
        with(inflateBinding.b) {
            val typeface = contentLayout.context.resolveThemeFont(R.attr.subscriptionFontFamily)
            setTypeface(createTypeface(contentLayout.context, typeface, TypefaceWeight.TITLE))
            // discount resolves to the Base block's own property, the extension receiver, not to
            // the local in setView.
            text =
                contentLayout.context.getString(R.string.subscription_discount_title_text, discount)
        }

        updateExpirationText(this, inflateBinding.a)
    }

    /**
     * Builds the advanced header with the campaign title, image and timer colours. On tablets or
     * in landscape it also rounds the corners, and in landscape it fixes the widths. It then
     * starts the countdown.
     */
    private fun DiscountBlockConfig.Advanced.addToContainer(
        contentLayout: LinearLayout
    ) {
        var title: CharSequence? = campaignText
        val newLayout = LayoutInflater.from(contentLayout.context)
            .inflate(R.layout.include_advanced_discount, contentLayout, false)
        contentLayout.addView(newLayout)
        val inflateBinding = IncludeAdvancedDiscountBinding.bind(newLayout)

        val campaignTitle = inflateBinding.a
        val expirationTimer = inflateBinding.c
        val timerImage = inflateBinding.d
        val timerBackgroundView = inflateBinding.b
        val campaignImageView = inflateBinding.e

        val timerBackgroundColor = this.expiryBackgroundColor
        val timerIconColor = this.expiryTextColor

        // A null or blank campaign text falls back to the same formatted title the base header
        // uses.
        if (title == null || title.isBlank()) {
            title =
                contentLayout.context.getString(R.string.subscription_discount_title_text, discount)
        }

        campaignTitle.text = title

        // Phone-only cropping of the campaign image; tablets keep the image's default padding and
        // cropping.
        if (!contentLayout.context.isTablet) {

            campaignImageView.setCropToPadding(true)
            campaignImageView.setPadding(-1, 0, -1, 0)
        }
        campaignImageView.setImageResource(this.campaignImageResId)
        campaignImageView.alpha = this.campaignImageAlpha

        if (!contentLayout.context.isTablet) {
            campaignTitle.apply {
                // The listener is never removed and runs on every layout pass, keeping the timer
                // background at least as wide as the title as it is measured.
                viewTreeObserver.addOnGlobalLayoutListener {
                    timerBackgroundView.minimumWidth = campaignTitle.measuredWidth
                }
            }
        }

        timerBackgroundView.setBackgroundColor(timerBackgroundColor)
        // The icon gets both a colour filter and a tint list in the expiry text colour, and the
        // timer text shares that colour.
        timerImage.setColorFilter(
            timerIconColor, PorterDuff.Mode.SRC_IN
        )
        timerImage.imageTintList = ColorStateList.valueOf(timerIconColor)
        expirationTimer.setTextColor(timerIconColor)

        // True on tablets in any orientation and on phones only in landscape.
        val isTabletOrLandscapeOrientation =
            contentLayout.context.isTablet || contentLayout.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isTabletOrLandscapeOrientation) {
            // The corner radius in pixels serves both the image's top corners and the timer
            // background's bottom corners.
            val density = dimensionToPx(16.0F, 1)
            campaignImageView.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, density)
                .setTopRightCorner(CornerFamily.ROUNDED, density)
                .build()

            // Only the bottom corners of the timer background are rounded
            val roundRectShape = RoundRectShape(
                floatArrayOf(
                    0.0F, 0.0F, 0.0F, 0.0F,
                    density, density, density, density
                ), null, null
            )

            // Replaces the plain colour background set earlier, so the colour has to be applied
            // again through the shape's paint.
            timerBackgroundView.background =
                ShapeDrawable(roundRectShape).apply {
                    paint.color =
                        timerBackgroundColor
                }
            // Only in landscape, on tablet or phone, do the image and the timer background get the
            // fixed width; a tablet in portrait keeps the layout's widths.
            if (contentLayout.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                campaignImageView.layoutParams =
                    (campaignImageView.layoutParams as ViewGroup.LayoutParams)
                        .apply { width = dimensionToPixelSize(360.0F, 1) }

                timerBackgroundView.layoutParams =
                    (timerBackgroundView.layoutParams as ViewGroup.LayoutParams)
                        .apply { width = dimensionToPixelSize(360.0F, 1) }
            }
        }

        updateExpirationText(this, expirationTimer)
    }

    // Shows the time left until the discount ends and refreshes it every second while attached
    fun updateExpirationText(config: DiscountBlockConfig, timerView: TextView) {
        // A non-positive time shows the format with three zeros. Otherwise the duration is split
        // into parts, and a day count above zero picks the plural string keyed by that count.
        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, so the plural form
        // for quantity 1 is used.
        fun getTimerText(
            timeLeft: Long,
            view: TextView
        ): String {
            return if (timeLeft <= 0) {
                view.context.getString(R.string.subscription_discount_expires, 0, 0, 0)
            } else {
                timeLeft.milliseconds.toComponents { days, hours, minutes, seconds, _ ->
                    if (days > 0) {
                        view.resources.getQuantityString(
                            R.plurals.subscription_discount_expires_days,
                            days.toInt(),
                            days,
                            hours,
                            minutes,
                            seconds
                        )
                    } else {
                        view.context.getString(
                            R.string.subscription_discount_expires,
                            hours,
                            minutes,
                            seconds
                        )
                    }
                }
            }
        }

        // Becomes zero or negative once endDate has passed, and getTimerText then shows zeros.
        val timeLeft = config.endDate.time - System.currentTimeMillis()

        timerView.text = getTimerText(timeLeft, timerView)

        // Each call schedules at most one follow-up tick, and that tick calls this method again,
        // so the chain runs every second until the view is detached. The attachment check matters
        // because the view's handler is null while it is detached.
        if (timerView.isAttachedToWindow) {
            timerView.handler.postDelayed(
                ExpirationCountdownTask(timerView, this, config, timerView),
                1.seconds.inWholeMilliseconds
            )
        } else {
            // Before attachment, the first tick waits for the listener to see the view attach.
            timerView.addOnAttachStateChangeListener(
                DiscountTimerAttachListener(
                    timerView,
                    timerView,
                    this,
                    config,
                    timerView
                )
            )
        }
    }

    /**
     * Runs the title callback each time the position is set to a known value.
     */
    private class TitleScrollPositionObserver(
        initialValue: Int,
        private val owner: DiscountViewController
    ) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            // -1 means the position is not known yet
            if (newValue != -1) {
                owner.onTitleScrollPositionReady?.invoke(newValue)
            }
        }
    }

    /**
     * When a title callback is stored after the position is known, the callback is invoked at once
     * with that position, so a late registration still gets the value.
     */
    private class TitleScrollCallbackObserver(
        initialValue: Function1<Int, Unit>?,
        private val owner: DiscountViewController
    ) : ObservableProperty<Function1<Int, Unit>?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Function1<Int, Unit>?,
            newValue: Function1<Int, Unit>?
        ) {
            if (owner.titleScrollPosition != -1) {
                newValue?.invoke(owner.titleScrollPosition)
            }
        }
    }

    /**
     * Runs the app-bar callback each time its position is set to a known value.
     */
    private class AppBarScrollPositionObserver(
        initialValue: Int,
        private val owner: DiscountViewController
    ) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            if (newValue != -1) {
                owner.onAppBarScrollPositionReady?.invoke(newValue)
            }
        }
    }

    /**
     * Same late-registration rule as the title callback: a new app-bar callback runs at once if
     * the position is already known.
     */
    private class AppBarScrollCallbackObserver(
        initialValue: Function1<Int, Unit>?,
        private val owner: DiscountViewController
    ) : ObservableProperty<Function1<Int, Unit>?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Function1<Int, Unit>?,
            newValue: Function1<Int, Unit>?
        ) {
            if (owner.appBarScrollPosition != -1) {
                newValue?.invoke(owner.appBarScrollPosition)
            }
        }
    }

    /**
     * One countdown tick. If the view is still attached it refreshes the text, which posts the
     * next tick; once the view is detached no further tick is posted and the chain ends.
     */
    private class ExpirationCountdownTask(
        private val view: TextView,
        private val owner: DiscountViewController,
        private val config: DiscountBlockConfig,
        private val textView: TextView
    ) : Runnable {
        override fun run() {
            if (view.isAttachedToWindow) {
                owner.updateExpirationText(config, textView)
            }
        }
    }

    /**
     * Removes itself on the first attach and posts a single tick, so later reattachments do not
     * start a second countdown.
     */
    private class DiscountTimerAttachListener(
        private val attachedView: View,
        private val textView: TextView,
        private val owner: DiscountViewController,
        private val config: DiscountBlockConfig,
        private val expiryView: TextView
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            textView.handler.postDelayed(
                ExpirationCountdownTask(textView, owner, config, expiryView),
                1.seconds.inWholeMilliseconds
            )
        }

        /**
         * Nothing to do on detach, because a posted tick checks attachment itself before
         * refreshing.
         */
        override fun onViewDetachedFromWindow(view: View) {}
    }
}
