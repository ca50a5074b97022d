/*
 * Shows a full-screen promotion for another app: its icon, name and feature list beside this app's
 * icon and name, with an install button and a "continue" control that appears after a delay.
 * `show` passes an `AppOpenCrossPromoConfig` to the activity as an intent extra and keeps a
 * dismiss callback in the companion object. `onCreate` reads the config lazily and builds the
 * views. Each path out of the screen (continue, install, remove ads) logs an analytics event and
 * then calls `finish`, which runs that callback. Back presses are swallowed, so those three
 * controls are the only way out.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.zenrolio.foundation.advertising.crosspromo.appopen.databinding.AppOpenCrossPromoActivityBinding
import java.io.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.AdsHolder
import unnamed.Analytics
import unnamed.Animations
import unnamed.AppFonts
import unnamed.BaseSettingsActivity
import unnamed.CornerSizeFactory
import unnamed.DefaultAnalytics
import unnamed.FontLoader
import unnamed.InstallSourceHelper
import unnamed.IntentFactory
import unnamed.ViewBindingFactory
import unnamed.ViewBindingProperty
import unnamed.addOnBackPressedCallback
import unnamed.doOnAnimationStart
import unnamed.getParcelableExtraCompat
import unnamed.getSerializableExtraCompat
import unnamed.getStringExtraCompat
import unnamed.raiseError
import unnamed.springAnimationOf
import unnamed.startActivitySafely

class AppOpenCrossPromoActivity :
    BaseSettingsActivity(R.layout.app_open_cross_promo_activity) {
    /**
     * Because the hard-coded root id `-1` equals `View.NO_ID`, the first branch is always taken
     * and the binding is bound to the first child of `android.R.id.content`.
     */
    private val bindingFactory = ViewBindingFactory(AppOpenCrossPromoActivityBinding::class.java) { activity ->
        val viewBindingRootId = -1
        if (viewBindingRootId == View.NO_ID) {
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        } else {
            ActivityCompat.requireViewById<View>(activity, viewBindingRootId)
        }
    }

    private val bindingDelegate = ViewBindingProperty { activity ->
        bindingFactory.bind(activity)
    }

    /**
     * The view binding is resolved through `bindingDelegate` on first access, which first happens
     * inside `onCreate` after `super.onCreate` has set the layout.
     */
    private val binding by bindingDelegate
    /**
     * Evaluated on first access, which happens in `onCreate`. If the launching intent has no
     * `KEY_CONFIG` extra, `check` throws `IllegalStateException`.
     */
    private val config: AppOpenCrossPromoConfig by lazy {
        check(intent.hasExtra(KEY_CONFIG)) { "Intent does not contain a value with the key: $KEY_CONFIG." }
        // Reads the extra with the getter that matches the config's type
        val type = AppOpenCrossPromoConfig::class.java
        // Branches are tried top to bottom and the first type the config class is assignable to
        // chooses the getter. If it matches none, `raiseError` is called. The result is then cast
        // to the config type, so a mismatched extra fails at the cast.
        val value: Any? = when {
            Boolean::class.java.isAssignableFrom(type) -> intent.getBooleanExtra(KEY_CONFIG, false)
            Byte::class.java.isAssignableFrom(type) -> intent.getByteExtra(KEY_CONFIG, 0)
            Short::class.java.isAssignableFrom(type) -> intent.getShortExtra(KEY_CONFIG, 0)
            Char::class.java.isAssignableFrom(type) -> intent.getCharExtra(KEY_CONFIG, ' ')
            Int::class.java.isAssignableFrom(type) -> intent.getIntExtra(KEY_CONFIG, 0)
            Long::class.java.isAssignableFrom(type) -> intent.getLongExtra(KEY_CONFIG, 0L)
            Float::class.java.isAssignableFrom(type) -> intent.getFloatExtra(KEY_CONFIG, 0f)
            Double::class.java.isAssignableFrom(type) -> intent.getDoubleExtra(KEY_CONFIG, 0.0)
            String::class.java.isAssignableFrom(type) -> intent.getStringExtraCompat(KEY_CONFIG)
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(KEY_CONFIG)
            Parcelable::class.java.isAssignableFrom(type) ->
                intent.getParcelableExtraCompat(KEY_CONFIG, Parcelable::class.java)
            Serializable::class.java.isAssignableFrom(type) -> intent.getSerializableExtraCompat(KEY_CONFIG)
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(KEY_CONFIG)
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(KEY_CONFIG)
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(KEY_CONFIG)
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(KEY_CONFIG)
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(KEY_CONFIG)
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(KEY_CONFIG)
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(KEY_CONFIG)
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(KEY_CONFIG)
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(KEY_CONFIG)
            else -> raiseError("Illegal value type $type for key \"$KEY_CONFIG\"")
        }
        value as AppOpenCrossPromoConfig
    }

    /**
     * The listener is cleared after it runs, so one `show` call triggers it at most once even if
     * `finish` is called again.
     */
    override fun finish() {
        super.finish()
        dismissListener?.run()
        dismissListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is locked before `super.onCreate` on every API level except 26, where
        // the request is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }

        super.onCreate(savedInstanceState)

        // The title font is loaded once and reused for both app names and the remove-ads text.
        val typeface = FontLoader.load(this, AppFonts.TITLE)
        binding.appIcon.shapeAppearanceModel = binding.appIcon.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(CornerSizeFactory.create(18f, TypedValue.COMPLEX_UNIT_DIP))
            .build()
        binding.advertisementTextView.typeface = FontLoader.load(this, AppFonts.LABEL)
        binding.appIcon.setImageResource(config.app.iconResId)
        binding.appName.setText(config.app.appNameResId)
        binding.appName.typeface = typeface
        binding.thisAppIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo))
        binding.thisAppName.text = InstallSourceHelper.getAppName(this)
        binding.thisAppName.typeface = typeface

        // Each feature string resource gets its own inflated `TextView`. It is inflated with
        // `attachToRoot = false` so the row takes the container's layout params and is then added
        // explicitly.
        if (config.app.featuresList.isNotEmpty()) {
            val crossPromoFeatures = binding.crossPromoFeatures
            val inflater = LayoutInflater.from(this)
            for (featureResId in config.app.featuresList) {
                val featureTextView = inflater.inflate(
                    R.layout.app_open_cross_promo_feature,
                    crossPromoFeatures,
                    /* attachToRoot = */ false
                ) as TextView
                featureTextView.setText(featureResId)
                crossPromoFeatures.addView(featureTextView)
            }
        }

        binding.installButton.setOnClickListener { onInstallButtonClick(it) }

        // After 1500 ms the continue control is made visible at alpha 0 and spring-animated to 1.
        // The progress indicator is animated to alpha 0.
        binding.continueLayout.postDelayed({
            binding.continueToApp.visibility = View.VISIBLE
            binding.continueToApp.alpha = 0f
            val continueToAppAnimation = springAnimationOf(binding.continueToApp, Animations.ALPHA)
            // The continue layout becomes clickable only once its fade-in starts, so the screen
            // cannot be dismissed during the first 1500 ms.
            doOnAnimationStart({
                binding.continueLayout.isClickable = true
                binding.continueLayout.isFocusable = true
                binding.continueLayout.setOnClickListener {
                    val closeEvent = AppOpenCrossPromoEvents.close(this, config.app, config.showRemoveAds)
                    // The active analytics instance is used if set, otherwise the shared default.
                    // If neither exists, a new `DefaultAnalytics` is stored as the default so
                    // later calls reuse it. The same lookup repeats for every event below.
                    val analytics = Analytics.instance
                        ?: Analytics.defaultInstance
                        ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                    analytics.logEvent(closeEvent)
                    finish()
                }
            }, continueToAppAnimation)
            continueToAppAnimation.animateTo(1f)

            val progressAnimation = springAnimationOf(binding.progressIndicator, Animations.ALPHA)
            doOnAnimationStart({
                binding.progressIndicator.visibility = View.VISIBLE
            }, progressAnimation)
            progressAnimation.animateTo(0f)
        }, MIN_CLOSE_BUTTON_DELAY_TIME_MS.inWholeMilliseconds)

        val rootView = binding.root

        // The listener removes itself on its first callback, so the text check runs after the
        // first layout pass only.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Use the shorter button text when this app's name does not fit
                val continueToAppTextView = binding.continueToApp
                val layout = binding.thisAppName.layout
                if (layout != null && layout.getEllipsisCount(0) > 0) {
                    continueToAppTextView.setText(
                        com.zenrolio.foundation.android.localization.R.string.localization_continue
                    )
                }
            }
        })

        // The remove-ads button is shown only when the config asks for it and the device is in
        // portrait. In landscape neither the button nor its show event appears.
        if (config.showRemoveAds) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                val removeAdsShowEvent = AppOpenCrossPromoEvents.removeAdsShow()
                val analytics = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                analytics.logEvent(removeAdsShowEvent)
                binding.root.showRemoveAdsButton(true)
                binding.removeAdsText.setText(config.removeAdsText)
                binding.removeAdsText.typeface = typeface

                binding.removeAds.setOnClickListener {
                    onRemoveAdsButtonClick(it)
                }
            }
        }

        // The show event is logged on every `onCreate`, so it is logged again whenever the
        // activity is recreated.
        val showEvent = AppOpenCrossPromoEvents.show(this, config.app, config.showRemoveAds)
        val analytics = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        analytics.logEvent(showEvent)

        // Back presses are ignored on this screen
        onBackPressedDispatcher.addOnBackPressedCallback(this) {}
    }

    /**
     * Opens the promoted app's target through `IntentFactory`, passing the app id, the referrer
     * source and the placement label `"AppOpenCrossPromo"`. The intent gets
     * `FLAG_ACTIVITY_NEW_TASK` so the target opens in its own task. The click is logged and the
     * promo then closes.
     */
    private fun onInstallButtonClick(view: View) {
        val source = InstallSourceHelper.getReferrerSource(this)
        val newIntent = IntentFactory.instance
            .create(this, config.app.appId, source, "AppOpenCrossPromo")
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivitySafely(newIntent)
        val clickEvent = AppOpenCrossPromoEvents.click(this, config.app, config.showRemoveAds)
        val analytics = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        analytics.logEvent(clickEvent)
        finish()
    }

    /**
     * Logs the click and starts the purchase flow with the placement label `"crossPromoAppOpen"`,
     * then finishes this screen right away, before the purchase flow returns a result.
     */
    private fun onRemoveAdsButtonClick(view: View) {
        val removeAdsClickEvent = AppOpenCrossPromoEvents.removeAdsClick()
        val analytics = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        analytics.logEvent(removeAdsClickEvent)
        AdsHolder.Companion.getInstance().purchaseFlow.startPurchase(this, "crossPromoAppOpen")
        finish()
    }

    companion object {
        /**
         * The delay before the continue control appears, used as `inWholeMilliseconds` in
         * `postDelayed`.
         */
        private val MIN_CLOSE_BUTTON_DELAY_TIME_MS = 1500L.toDuration(DurationUnit.MILLISECONDS)
        const val KEY_CONFIG = "KEY_CONFIG"
        /**
         * Held in the companion, so it is shared by all instances. A later `show` call replaces a
         * listener that has not yet run.
         */
        private var dismissListener: Runnable? = null

        /**
         * Starts the promo from `activity` with a fade transition. `dismissListener` is run once
         * when the promo finishes.
         */
        fun show(
            activity: Activity,
            config: AppOpenCrossPromoConfig,
            dismissListener: Runnable? = null,
        ) {
            // This builds an explicit intent with no action or data, targeting only this activity
            // class.
            val intent = Intent(null, null, activity, AppOpenCrossPromoActivity::class.java)
            intent.putExtra(KEY_CONFIG, config)
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // The listener is assigned after `startActivity`. `startActivity` only queues the
            // launch, so the new activity cannot finish before this assignment on the same thread.
            this.dismissListener = dismissListener
        }
    }
}
