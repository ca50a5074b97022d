package com.zenrolio.foundation.android.advertising.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zenrolio.foundation.advertising.crosspromo.R
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import com.zenrolio.foundation.android.debug.DebugMenu
import unnamed.BannerAdContainerConfiguration as ContainerConfiguration
import unnamed.BannerAdListener
import unnamed.BannerAdProvider as BannerConfigurationSource
import unnamed.BannerAdView
import unnamed.BannerLayoutHandler
import unnamed.DebugOverlayView
import unnamed.SeparatorPosition as ContainerPosition

/**
 * No (Context, AttributeSet) constructor exists because bannerConfiguration is required, so this
 * container can only be created in code, never inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class BannerAdContainer @JvmOverloads constructor(
    context: Context,
    private val bannerConfiguration: BannerConfigurationSource,
    inHouseConfiguration: BannerConfiguration = BannerConfiguration.EmptyBanner.EMPTY,
    private val containerConfiguration: ContainerConfiguration = ContainerConfiguration()
) : FrameLayout(context) {

    private var inHouseView: View? = null
    private var debugOverlay: DebugOverlayView? = null
    private var lifecycle: Lifecycle? = null
    private var loadTime: TimeSource.Monotonic.ValueTimeMark? = null

    private val refreshInterval = 4.toDuration(DurationUnit.SECONDS)

    /**
     * Only c changes state. It sets the flag shared by every container, and the other callbacks do
     * nothing.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            wasResumed = true
        }
    }

    companion object {
        /**
         * This is process-wide and can only be written from inside this class. Nothing shown here
         * sets it back to false.
         */
        var wasResumed = false
            private set

        /** While false, no container creates an ad view. */
        @JvmField
        var enabled = true

        /** Starts the ad of this placement as soon as the container knows its width. */
        @JvmStatic
        fun start(container: BannerAdContainer, placement: String) {
            container.placement = placement
            container.lifecycle?.addObserver(container.lifecycleObserver)
            BannerLayoutHandler(container).invoke(container)
        }
    }

    init {
        setBackgroundColor(containerConfiguration.backgroundColor)

        val containerPosition = containerConfiguration.separatorPosition
        val separatorHeight = containerConfiguration.separatorHeightPx

        // The separator view is added only for a positive height, but the same separatorHeight is
        // still used as the in-house margin and added in onMeasure.
        if (separatorHeight > 0) {
            addView(
                View(context).apply {
                    setBackgroundColor(containerConfiguration.separatorColor)
                },
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    separatorHeight
                ).apply {
                    // The separator sits on the edge that matches the container position.
                    gravity = when (containerPosition) {
                        ContainerPosition.TOP -> Gravity.TOP
                        ContainerPosition.BOTTOM -> Gravity.BOTTOM
                    }
                }
            )
        }

        // The log service instance must also implement DebugSettings, otherwise construction fails
        // with a ClassCastException.
        if (DebugMenu.isEnabled()) {
            addView(
                DebugOverlayView(context).also {
                    debugOverlay = it
                },
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
        }

        // Show the in-house banner view, if the configuration provides one
        inHouseView = inHouseConfiguration.createView(context, this)?.also {
            // Index 0 places the in-house view below the separator and the debug overlay, which
            // were added earlier, so the overlay draws on top.
            addView(
                it,
                0,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    // The margin keeps the banner clear of the separator. For example, TOP with
                    // separatorHeight 2 gives topMargin 2.
                    when (containerPosition) {
                        ContainerPosition.TOP -> topMargin = separatorHeight
                        ContainerPosition.BOTTOM -> bottomMargin = separatorHeight
                    }
                }
            )
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.cross_promo_fade_in))
            debugOverlay?.setLabel(1, "InHouse")
            // This is set only when createView returns a view. A monotonic mark is unaffected by
            // wall-clock changes.
            loadTime = TimeSource.Monotonic.markNow()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view-tree lifecycle owner can only be found once the view is attached, and the
        // result may be null.
        lifecycle = findViewTreeLifecycleOwner()?.lifecycle
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The lifecycle reference is dropped on detach. The in-house view stays a child until an
        // ad loads, so a reattached container still knows to put the ad above it and remove it.
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
    }

    /**
     * The parent's height spec is ignored. If getAdHeight returns 50 for width 320 and the
     * separator is 1, the height is exactly 51.
     */
    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height =
            bannerConfiguration.getAdHeight(context, width) + containerConfiguration.separatorHeightPx

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /** The banner view once one was created; the in-house view shows until it has an ad. */
    @JvmField
    var currentAd: BannerAdView? = null

    private var placement: String? = null

    /**
     * Creates the ad view for the measured width, puts it above the in-house view and starts it.
     * The in-house view goes once the first ad has loaded; a failed load leaves it in place.
     */
    fun onSizeReady() {
        if (currentAd != null || !enabled) return
        val widthDp = (measuredWidth / resources.displayMetrics.density).toInt()
        val ad = bannerConfiguration.createBannerAdView(context as Activity, context, widthDp) ?: return
        currentAd = ad
        placement?.let { ad.setPlacement(it) }
        ad.setListener(object : BannerAdListener {
            override fun onAdLoaded(provider: String?) {
                inHouseView?.let { removeView(it) }
                inHouseView = null
                debugOverlay?.setLabel(1, provider)
            }

            override fun onAdShown() = Unit

            override fun onAdClicked(provider: String?) = Unit

            override fun onAdError(code: Int?, message: String?) {
                debugOverlay?.setLabel(1, "Error $code: $message")
            }
        })
        val separatorHeight = containerConfiguration.separatorHeightPx
        addView(ad.view, if (inHouseView != null) 1 else 0, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            when (containerConfiguration.separatorPosition) {
                ContainerPosition.TOP -> topMargin = separatorHeight
                ContainerPosition.BOTTOM -> bottomMargin = separatorHeight
            }
        })
        ad.start()
    }

    /** Resumes the ad view after a pause. */
    fun resumeAds() {
        currentAd?.resume()
    }

    /** Pauses the ad view: it loads no new ad until resumeAds. */
    fun pause() {
        currentAd?.pause()
    }

    /** Waits for the first layout pass that gives the container a width, then calls onSizeReady once. */
    class LayoutListener(
        private val view: View,
        private val container: BannerAdContainer
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (container.measuredWidth == 0) return
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            container.onSizeReady()
        }
    }
}
