package com.zenrolio.foundation.android.advertising.banner

import banner.BannerConfigurationSource
import adconfig.ContainerConfiguration
import adconfig.ContainerPosition
import adconfig.DebugOverlayView
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zenrolio.foundation.android.advertising.R
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import services.LogService
import settings.DebugSettings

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
        override fun a(owner: LifecycleOwner) = Unit

        override fun b(owner: LifecycleOwner) = Unit

        override fun c(owner: LifecycleOwner) {
            wasResumed = true
        }

        override fun d(owner: LifecycleOwner) = Unit
        override fun e(owner: LifecycleOwner) = Unit
        override fun f(owner: LifecycleOwner) = Unit
    }

    companion object {
        /**
         * This is process-wide and can only be written from inside this class. Nothing shown here
         * sets it back to false.
         */
        var wasResumed = false
            private set
    }

    init {
        setBackgroundColor(containerConfiguration.backgroundColor)

        val containerPosition = containerConfiguration.position
        val separatorHeight = containerConfiguration.separatorHeight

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
        if ((LogService.getInstance() as DebugSettings).isDebugMode()) {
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
        inHouseView = inHouseConfiguration.createView(context, parent = this)?.also {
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
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_house_fade_in))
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
        // The lifecycle reference and the in-house view are dropped on detach, so a detached
        // container holds neither.
        lifecycle?.c(lifecycleObserver)
        lifecycle = null
        inHouseView = null
    }

    /**
     * The parent's height spec is ignored. If getAdHeight returns 50 for width 320 and the
     * separator is 1, the height is exactly 51.
     */
    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height =
            bannerConfiguration.getAdHeight(context, width) + containerConfiguration.separatorHeight

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
