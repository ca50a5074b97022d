/*
 * Shows a full-screen promotion for another app at launch. Callers use the companion's show, which
 * passes the config as an intent extra and stores an optional dismiss runnable in a static field.
 * onCreate fills the promoted app's icon, name and benefit rows beside this app's own icon and
 * name. The close control becomes usable only after a delay and fade animation, and back presses
 * are swallowed. Every exit path (continue, install or remove ads) logs an analytics event and
 * calls finish, which runs the shared listener.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import unnamed.DefaultAnalytics
import unnamed.Analytics
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import com.zenrolio.foundation.advertising.crosspromo.appopen.databinding.AppOpenCrossPromoActivityBinding
import kotlin.time.Duration.Companion.seconds
import unnamed.ActivityViewBinder
import unnamed.ActivityViewBindingProperty
import unnamed.ApplicationInfoUtils
import unnamed.BaseActivity
import unnamed.CrossPromoImageLoader
import unnamed.FontStyle
import unnamed.IntentExtrasCompat
import unnamed.IntentLauncher
import unnamed.PropertyAnimation
import unnamed.PurchaseManager
import unnamed.SpringAnimations
import unnamed.StoreLinks
import unnamed.TypefaceLoader

class AppOpenRemoteCrossPromoActivity : BaseActivity(R.layout.app_open_cross_promo_activity) {

    // The binding root is the first child of the activity's content view
    private val binding: AppOpenCrossPromoActivityBinding by ActivityViewBindingProperty(
        ActivityViewBinder(AppOpenCrossPromoActivityBinding::class.java) { _: Activity ->
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        }::bind
    )

    /**
     * Read on first access. It throws if the extra is absent, and the cast fails if the stored
     * parcelable is of another type.
     */
    private val config: AppOpenRemoteCrossPromoConfig by lazy {
        if (!intent.hasExtra(KEY_CONFIG)) {
            throw IllegalStateException("Intent does not contain a value with the key: ${KEY_CONFIG}.")
        }

        IntentExtrasCompat.getParcelableExtra(intent, KEY_CONFIG, Parcelable::class.java) as AppOpenRemoteCrossPromoConfig
    }

    /**
     * The listener runs after the activity finishes and is then cleared, so a repeated finish call
     * cannot invoke it twice. Because it lives in the companion, every instance shares it.
     */
    override fun finish() {
        super.finish()
        dismissListener?.run()
        dismissListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is not locked on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Set before super.onCreate so the lock applies from the first frame.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }

        super.onCreate(savedInstanceState)

        val defaultTypeface = TypefaceLoader.load(this, FontStyle.DEFAULT)
        val boldTypeface = TypefaceLoader.load(this, FontStyle.BOLD)

        binding.advertisementTextView.typeface = boldTypeface
        CrossPromoImageLoader.load(config.appInfo.icon, binding.appIcon, 0)
        binding.appName.text = config.appInfo.name
        binding.appName.typeface = defaultTypeface
        binding.thisAppIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo))
        binding.thisAppName.text = ApplicationInfoUtils.getAppName(this)
        binding.thisAppName.typeface = defaultTypeface

        // Order follows BENEFIT_KEYS, and keys outside those five are ignored. For example,
        // benefit_1="Fast", benefit_3="" and benefit_5="Free" yields ["Fast", "Free"].
        val features = BENEFIT_KEYS
            .mapNotNull { config.appInfo.benefits[it] }
            .filter { it.isNotEmpty() }

        if (features.isNotEmpty()) {
            binding.crossPromoFeatures.let { viewGroup ->
                val inflater = LayoutInflater.from(this)
                // Each row is inflated with attachToRoot false so the returned view is the row
                // itself. That lets it be cast to TextView and added by hand.
                features.forEach { feature ->
                    inflater.inflate(R.layout.app_open_cross_promo_feature, viewGroup, false)
                        .let { it as TextView }
                        .let {
                            it.text = feature
                            viewGroup.addView(it)
                        }
                }
            }
        }

        binding.installButton.setOnClickListener { onInstallClick(it) }

        // After three seconds the continue label fades from alpha 0 to 1 while the progress
        // indicator fades out.
        binding.continueLayout.postDelayed(
            {
                with(binding.continueToApp) {
                    visibility = View.VISIBLE
                    alpha = 0f
                    val appearAnimation = SpringAnimations.create(this, PropertyAnimation.ALPHA)
                    SpringAnimations.doOnEnd(
                        {
                            // The layout is made clickable and gets its close handler only when
                            // the appear animation ends, so taps during the delay or the fade do
                            // nothing.
                            binding.continueLayout.isClickable = true
                            binding.continueLayout.isFocusable = true
                            binding.continueLayout.setOnClickListener {
                                val closeEvent = AppOpenCrossPromoEvents.close(
                                    appInfo = config.appInfo,
                                    showRemoveAds = config.showRemoveAds
                                )
                                val closeLogger = Analytics.instance
                                    ?: Analytics.defaultInstance
                                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                                closeLogger.logEvent(closeEvent)

                                finish()
                            }
                        },
                        appearAnimation
                    )
                    appearAnimation.animateToFinalPosition(1f)
                }

                // The indicator is set to GONE only after its fade reaches 0, so it disappears
                // smoothly instead of popping out.
                with(binding.progressIndicator) {
                    val fadeAnimation = SpringAnimations.create(this, PropertyAnimation.ALPHA)
                    SpringAnimations.doOnEnd(
                        {
                            visibility = View.GONE
                        },
                        fadeAnimation
                    )
                    fadeAnimation.animateToFinalPosition(0f)
                }
            },
            MIN_CLOSE_BUTTON_DELAY_TIME.inWholeMilliseconds
        )

        with(binding.root) {
            // The listener removes itself on its first call, so the ellipsis check runs once,
            // after thisAppName has been measured. A missing text layout counts as zero ellipsized
            // characters.
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Switch to the generic label when this app's name is ellipsized
                        if ((binding.thisAppName.layout?.getEllipsisCount(0) ?: 0) > 0) {
                            binding.continueToApp.setText(com.zenrolio.foundation.android.localization.R.string.localization_continue)
                        }
                    }
                }
            )
        }

        // The remove-ads button appears only when the config allows it and the screen is in
        // portrait. Its show event is logged before the button is revealed.
        if (config.showRemoveAds
            && Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation
        ) {
            val removeAdsShowEvent = AppOpenCrossPromoEvents.removeAdsShow()
            val removeAdsShowLogger = Analytics.instance
                ?: Analytics.defaultInstance
                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
            removeAdsShowLogger.logEvent(removeAdsShowEvent)
            binding.root.showRemoveAdsButton(true)
            binding.removeAdsText.setText(config.removeAdsText)
            binding.removeAdsText.typeface = defaultTypeface
            binding.removeAds.setOnClickListener { onRemoveAdsClick(it) }
        }

        val showEvent = AppOpenCrossPromoEvents.show(
            appInfo = config.appInfo,
            showRemoveAds = config.showRemoveAds
        )
        // Falls back to a lazily created default logger when none is set
        val showLogger = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        showLogger.logEvent(showEvent)

        // An empty callback consumes back presses, so the user can leave only through the
        // on-screen controls.
        onBackPressedDispatcher.addCallback(this) { }
    }

    /**
     * Builds a store intent for the promoted package, passing this app's id and the source tag
     * "AppOpenCrossPromo". It launches the intent, logs the click, then closes.
     */
    private fun onInstallClick(view: View) {
        val launchIntent = ApplicationInfoUtils.getAppId(this)
        val marketLink = StoreLinks.current.createIntent(this, config.appInfo.packageName, launchIntent, "AppOpenCrossPromo")

        with(marketLink) {
            // NEW_TASK lets the store open in its own task, separate from this one, which is about
            // to finish.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentLauncher.launch(this@AppOpenRemoteCrossPromoActivity, this)
            val clickEvent = AppOpenCrossPromoEvents.click(
                appInfo = config.appInfo,
                showRemoveAds = config.showRemoveAds
            )
            val clickLogger = Analytics.instance
                ?: Analytics.defaultInstance
                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
            clickLogger.logEvent(clickEvent)
        }

        finish()
    }

    /**
     * Logs the click before starting the purchase flow with its own source tag. The activity then
     * finishes, which runs the dismiss listener.
     */
    private fun onRemoveAdsClick(view: View) {
        val removeAdsClickEvent = AppOpenCrossPromoEvents.removeAdsClick()
        val removeAdsClickLogger = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        removeAdsClickLogger.logEvent(removeAdsClickEvent)
        PurchaseManager.getInstance().removeAdsFlow.start(this, "crossPromoAppOpen")
        finish()
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"

        /**
         * The delay before the continue control starts to fade in.
         */
        private val MIN_CLOSE_BUTTON_DELAY_TIME = 3.0.seconds

        private val BENEFIT_KEYS = listOf(
            "benefit_1",
            "benefit_2",
            "benefit_3",
            "benefit_4",
            "benefit_5",
        )

        /**
         * Static, so it outlives the activity instance. A later show call replaces it, and passing
         * null clears any earlier listener.
         */
        private var dismissListener: Runnable? = null

        /**
         * Starts the activity with a fade transition and stores the dismiss runnable. The runnable
         * is assigned after the launch call, which only queues the start, so it is in place before
         * the new activity can finish.
         */
        fun show(
            activity: Activity,
            config: AppOpenRemoteCrossPromoConfig,
            onDismissListener: Runnable? = null,
        ) {
            activity.startActivity(
                Intent(null, null, activity, AppOpenRemoteCrossPromoActivity::class.java)
                    .apply {
                        putExtra(KEY_CONFIG, config)
                    }
            )
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            dismissListener = onDismissListener
        }
    }
}
