/*
 * Hosts an ad testing screen built from an AdsFactory class that the launch intent carries, with
 * confetti effects layered over it. onCreate must read that class before anything touches
 * adsController or adLoader, because both create their own factory instance from it when first
 * used. setUpAds initializes and loads ads using the display size, switches the controller on and
 * off from lifecycle callbacks, and puts each displayed native ad into the nativeAds container. A
 * delayed burst and touch-driven bursts draw confetti, and finish logs how long the instance has
 * existed.
 */
package com.zenrolio.foundation.android.rewardedad.adsplayground

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.android.ktx.properties.lazyValue
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.advertising.provider.content.NativeAdInfo
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener
import com.zenrolio.foundation.android.ApplicationDelegate
import com.zenrolio.foundation.android.advertising.integration.AdPlaceholderManager
import com.zenrolio.foundation.android.advertising.integration.AdsController
import com.zenrolio.foundation.android.rewardedad.RewardedAdEvents
import com.zenrolio.foundation.android.userinteraction.rewarded.R
import com.zenrolio.foundation.android.userinteraction.rewarded.databinding.ActivityAdsPlaygroundBinding
import com.zenrolio.foundation.geometry.SizeF
import com.zenrolio.foundation.platform.PlatformSpecific
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

internal class AdsPlaygroundScreen: AppCompatActivity() {

    /**
     * First read happens in setUpAds, so adsFactoryClass and the binding's adContainer must
     * already exist. newInstance needs the factory to have an accessible no-argument constructor.
     */
    private val adsController by lazyValue {
        val adUnitIdProviders = adsFactoryClass.newInstance()
        val adPlaceholderManager = AdPlaceholderManager(this, binding.adContainer)
        object: AdsController(
            this,
            adUnitIdProviders.createBannerAdUnitIdProvider(),
            adUnitIdProviders.createInterstitialAdUnitIdProvider(),
            adUnitIdProviders.createRewardedAdUnitIdProvider(),
            adUnitIdProviders.createNativeAdUnitIdProvider(),
            adPlaceholderManager,
        ) {}
    }

    /**
     * This is assigned in onCreate, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adsFactoryClass: Class<out AdsFactory>

    private val binding by lazyValue {
        ActivityAdsPlaygroundBinding.inflate(layoutInflater)
    }

    private val adLoader by lazyValue {
        adsFactoryClass.newInstance().createNativeAdLoader()
    }

    /**
     * This is captured when the instance is constructed, which happens before onCreate runs.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * The elapsed time is measured in milliseconds since construction, so a finish 4200 ms later
     * logs 4200. Nothing is logged if the activity is destroyed without finish being called.
     */
    override fun finish() {
        val clickTime = System.currentTimeMillis() - startTime
        PlatformSpecific.getInstance().usageLogger.logEvent(RewardedAdEvents.createPlaygroundTimeEvent(clickTime))
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory class is only put into the launch intent, so saved state without it falls back to the intent
        val extras = savedInstanceState?.takeIf { it.containsKey("EXTRA_ADS_FACTORY") } ?: intent.extras
        // If neither bundle holds the key, the !! throws. The cast is unchecked.
        adsFactoryClass = extras?.getSerializable("EXTRA_ADS_FACTORY")!!
            as Class<out AdsFactory>

        // The default style is used only when the intent has no extras at all. start always
        // supplies a style.
        val styleRes =
            intent.extras?.getInt("EXTRA_STYLE") ?: R.style.Base_Theme_Playground_Light
        // setTheme runs before super.onCreate and inflation so that the inflated views pick up the
        // theme.
        setTheme(styleRes)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The 300 ms delay gives layout time to run so that root.width is set. With a width of
        // 1080 the burst spans x from -50 to 1130 at y -50, just above the top edge.
        binding.root.postDelayed({
            createConfetti()
                .setPosition(
                -50f, binding.root.width + 50f,
                -50f, -50f,
            ).a(800, 1000)
        }, 300)

        // The first tap hides the hand and removes this listener. Clearing isClickable stops the
        // root from consuming touches, so they reach onTouchEvent.
        binding.root.setOnClickListener {
            binding.handImage.visibility = View.GONE
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }

        binding.closeButton.setOnClickListener {
            finish()
        }

        setUpAds()
    }

    /**
     * This only receives touches that no view consumed. It always defers to super for the return
     * value.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                emitConfettiAt(event)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The event y is shifted into konfettiView's space by subtracting the view's global top, so a
     * touch at y 900 over a view at top 200 emits at 700. The emitter gets 10 for MOVE and 40 for
     * DOWN.
     */
    private fun emitConfettiAt(event: MotionEvent) {
        val rect = Rect()
        binding.konfettiView.getGlobalVisibleRect(rect)
        createConfetti()
            .a(event.x, event.y - rect.top)
            .a(if (event.action == MotionEvent.ACTION_MOVE) 10 else 40)
    }

    /**
     * Each call builds a new configuration on konfettiView using two shapes and three sizes, with
     * a direction range of 0 to 359 degrees.
     */
    private fun createConfetti() = binding.konfettiView
        .a()
        .addColors(
            *intArrayOf(
                0xffff0000.toInt(),
                0xffa500,
                0xffffff00.toInt(),
                0xff00ff00.toInt(),
                0x187bcd,
                0xff0000ff.toInt(),
                0x5a009d,
            ),
        )
        .addShapes(
            *arrayOf(
                Shape.Square,
                Shape.Circle,
            ),
        )
        .addSizes(
            *arrayOf(
                Size(12, 6f),
                Size(10, 5f),
                Size(8, 4f),
            ),
        )
        .setDirection(0.0, 359.0)
        .a(1500)
        .a(true)
        .b(2f, 5f)

    /**
     * The size comes from whole-display pixels, not from this activity's views.
     */
    private fun getScreenSize(): SizeF {
        val width = resources.displayMetrics.widthPixels.toFloat()
        val height = resources.displayMetrics.heightPixels.toFloat()
        return SizeF(width, height)
    }

    /**
     * initializeAds runs before loadAds, and both receive the same display size.
     */
    private fun setUpAds() {
        adsController.initializeAds(getScreenSize())
        adsController.loadAds(getScreenSize())

        // Only callbacks a and c change the controller's active state. The other callbacks do
        // nothing.
        lifecycle.a(object: DefaultLifecycleObserver {
            override fun a(owner: LifecycleOwner) {
                adsController.setActive(true)
            }

            override fun c(owner: LifecycleOwner) {
                adsController.setActive(false)
            }

            override fun b(owner: LifecycleOwner) {
            }

            override fun d(owner: LifecycleOwner) {
            }

            override fun e(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }
        })

        // The cast requires a non-null NativeAdInfo and throws otherwise. Removing the old views
        // first keeps only one native ad in the container.
        adLoader.setOnAdShowListener(object: OnAdShowListener {
            override fun onDisplay(info: AdInfo?) {
                info as NativeAdInfo
                binding.nativeAds.removeAllViews()
                val wrapper = info.getNativeAdViewWrapper()
                binding.nativeAds.addView(wrapper.adView as View)
                binding.nativeAds.visibility = View.VISIBLE
            }
        })
    }

    companion object {

        /**
         * This sets both extras that onCreate reads. prepareIntent is applied before the activity
         * starts.
         */
        @JvmStatic
        fun start(
            context: Context,
            adsFactoryClass: Class<out AdsFactory>,
            style: Int,
        ) {
            val intent = Intent(context, AdsPlaygroundScreen::class.java)
            intent.putExtra("EXTRA_ADS_FACTORY", adsFactoryClass)
            intent.putExtra("EXTRA_STYLE", style)
            ApplicationDelegate.getInstance().prepareIntent(intent)
            context.startActivity(intent)
        }
    }
}
