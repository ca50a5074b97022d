/*
 * Shows a full-screen promotion for another app at app open, built from a config carried in the
 * launching intent. The companion's show puts the config under KEY_CONFIG, starts the activity and
 * stores a static dismiss callback. onCreate reads the config and fills in the promoted app's
 * icon, name and feature lines next to this app's own icon and label. It also wires the install
 * and remove-ads buttons. The way to continue appears only after a fixed delay and back presses
 * are ignored, so the screen closes through finish, which runs the stored callback once and clears
 * it.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import analytics.EventLogger
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import animation.animatorOf
import animation.onStart
import com.zenrolio.foundation.advertising.inhouse.appopen.databinding.AppOpenCrossPromoActivityBinding
import com.zenrolio.foundation.android.ActivityLaunchGuard
import com.zenrolio.foundation.android.BaseActivity
import compat.SerializableCompat
import crosspromo.CrossPromoIntents
import crosspromo.CrossPromoSettings
import errors.Failures
import extras.IntentExtras
import fonts.FontLoader
import fonts.Fonts
import install.AppInstallChecker
import java.io.Serializable
import kotlin.time.Duration.Companion.milliseconds
import launch.ActivityStarter
import units.Dimensions
import viewbinding.ActivityViewBinder
import viewbinding.ActivityViewBindingProperty

internal class AppOpenCrossPromoActivity :
    BaseActivity(R.layout.app_open_cross_promo_activity) {

    /**
     * Read lazily on first access, so the intent must already hold KEY_CONFIG or check throws. The
     * getter is picked by testing the config class against each listed type in order and taking
     * the first match. A class matching none of them ends in Failures.fail, and the final cast
     * throws if the stored value is not a config.
     */
    private val config: AppOpenCrossPromoConfig by lazy {
        val key = KEY_CONFIG
        check(this.intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        val intent = this.intent
        val configClass = AppOpenCrossPromoConfig::class.java
        val value: Any? = when {
            java.lang.Boolean.TYPE.isAssignableFrom(configClass) -> intent.getBooleanExtra(key, false)
            java.lang.Byte.TYPE.isAssignableFrom(configClass) -> intent.getByteExtra(key, 0)
            java.lang.Short.TYPE.isAssignableFrom(configClass) -> intent.getShortExtra(key, 0)
            Character.TYPE.isAssignableFrom(configClass) -> intent.getCharExtra(key, ' ')
            Integer.TYPE.isAssignableFrom(configClass) -> intent.getIntExtra(key, 0)
            java.lang.Long.TYPE.isAssignableFrom(configClass) -> intent.getLongExtra(key, 0L)
            java.lang.Float.TYPE.isAssignableFrom(configClass) -> intent.getFloatExtra(key, 0f)
            java.lang.Double.TYPE.isAssignableFrom(configClass) -> intent.getDoubleExtra(key, 0.0)
            String::class.java.isAssignableFrom(configClass) -> IntentExtras.getString(intent!!, key)
            CharSequence::class.java.isAssignableFrom(configClass) -> intent.getCharSequenceExtra(key)
            Parcelable::class.java.isAssignableFrom(configClass) ->
                IntentCompat.getParcelableExtra(intent!!, key, Parcelable::class.java)
            Serializable::class.java.isAssignableFrom(configClass) -> {
                intent!!
                if (Build.VERSION.SDK_INT >= 33) {
                    SerializableCompat.getSerializableExtra(intent, key)
                } else {
                    intent.getSerializableExtra(key)
                }
            }
            Bundle::class.java.isAssignableFrom(configClass) -> intent.getBundleExtra(key)
            BooleanArray::class.java.isAssignableFrom(configClass) -> intent.getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(configClass) -> intent.getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(configClass) -> intent.getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(configClass) -> intent.getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(configClass) -> intent.getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(configClass) -> intent.getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(configClass) -> intent.getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(configClass) -> intent.getShortArrayExtra(key)
            else -> Failures.fail("Illegal value type $configClass for key \"$key\"")
        }
        value as AppOpenCrossPromoConfig
    }

    /**
     * Binds to the first child of the content view, so it relies on the layout already being in
     * place; onCreate first touches it after super.onCreate.
     */
    private val binding: AppOpenCrossPromoActivityBinding by ActivityViewBindingProperty(
        ActivityViewBinder(AppOpenCrossPromoActivityBinding::class.java) { activity: Activity ->
            // -1 means the binding root is the first child of the content view
            val viewBindingRootId = -1
            if (viewBindingRootId == -1) {
                ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
            } else {
                ActivityCompat.requireViewById<View>(activity, viewBindingRootId)
            }
        }::bind
    )

    /**
     * super runs first, then the callback stored by show runs and is cleared, so further finish
     * calls do not run it again.
     */
    override fun finish() {
        super.finish()
        dismissListener?.run()
        dismissListener = null
    }

    /**
     * Because super is not called, a back press neither closes the screen nor runs the dismiss
     * callback; only continue, install or remove ads lead to finish.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // disable back button
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // The orientation is left unlocked on API 26
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        val mainTypeface = FontLoader.load(this, Fonts.PRIMARY)

        // Rounds all four corners of the promoted app's icon by the same size.
        binding.appIcon.shapeAppearanceModel = binding.appIcon.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(Dimensions.dp(18, 1))
            .build()

        binding.advertisementTextView.typeface =
            FontLoader.load(this, Fonts.SECONDARY)
        binding.appIcon.setImageResource(config.app.iconResId)
        binding.appName.setText(config.app.appNameResId)
        binding.appName.typeface = mainTypeface

        binding.thisAppIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo))
        // Takes the label resource from applicationInfo. If accessing it throws, labelRes is 0 or
        // below, or getString fails, the name is left empty instead of raising an error.
        binding.thisAppName.text = try {
            applicationInfo
        } catch (e: Throwable) {
            null
        }?.let {
            val labelRes = it.labelRes
            if (labelRes > 0) {
                kotlin.runCatching {
                    getString(labelRes)
                }.getOrNull().orEmpty()
            } else {
                ""
            }
        }.orEmpty()
        binding.thisAppName.typeface = mainTypeface

        // Each feature entry is turned into a string resource id with toInt. One TextView row is
        // inflated per entry without attaching, then added, so the container's layout params
        // apply; an empty list adds nothing.
        if (config.app.featuresList.isNotEmpty()) {
            val container = binding.crossPromoFeatures
            val inflater = LayoutInflater.from(this)
            config.app.featuresList.forEach {
                val textResId = it.toInt()

                val view =
                    inflater.inflate(
                        R.layout.app_open_cross_promo_feature,
                        container,
                        false
                    )
                (view as TextView).setText(textResId)
                container.addView(view)
            }
        }

        binding.installButton.setOnClickListener {
            onInstallClick(this, it)
        }

        // After MIN_CLOSE_BUTTON_DELAY_TIME_MS the continue text is made visible at alpha 0 and
        // given an alpha animator toward 1. Only in the start block registered for that animator
        // does the continue layout become clickable and get its listener, so the screen cannot be
        // left by continuing before the delay.
        binding.continueLayout.postDelayed(
            {
                binding.continueToApp.isVisible = true
                binding.continueToApp.alpha = 0f

                val animator = binding.continueToApp.animatorOf(DynamicAnimation.ALPHA)
                onStart(
                    {
                        with(binding.continueLayout) {
                            isClickable = true
                            isFocusable = true
                            setOnClickListener {
                                // Logs a close event with the app and remove-ads flag before
                                // finish, which then runs the dismiss callback.
                                EventLogger.log(
                                    AppOpenCrossPromoEvents.close(
                                        this@AppOpenCrossPromoActivity,
                                        config.app,
                                        config.showRemoveAds
                                    )
                                )
                                finish()
                            }
                        }
                    },
                    animator
                )
                animator.f(1f)

                // The progress indicator is made visible in the start block of its own alpha
                // animator, which targets 0.
                val progressAnimator = binding.progressIndicator.animatorOf(DynamicAnimation.ALPHA)
                onStart(
                    {
                        binding.progressIndicator.isVisible = true
                    },
                    progressAnimator
                )
                progressAnimator.f(0f)
            },
            MIN_CLOSE_BUTTON_DELAY_TIME_MS.inWholeMilliseconds
        )

        with(binding.root) {
            viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, this@AppOpenCrossPromoActivity))
        }

        // The remove-ads event, button, text and click handler are set only when showRemoveAds is
        // true.
        if (config.showRemoveAds) {
            EventLogger.log(AppOpenCrossPromoEvents.removeAdsShow())
            binding.root.showRemoveAdsButton(true)

            binding.removeAdsText.setText(config.removeAdsText)
            binding.removeAdsText.typeface = mainTypeface
            binding.removeAds.setOnClickListener {
                onRemoveAdsClick(this, it)
            }
        }
        // Logged last, after every view has been filled in, on each run of onCreate.
        EventLogger.log(
            AppOpenCrossPromoEvents.show(this, config.app, config.showRemoveAds)
        )
    }

    companion object {
        /**
         * 1500 ms wait before the continue option appears.
         */
        private val MIN_CLOSE_BUTTON_DELAY_TIME_MS = 1500.milliseconds

        /**
         * Static, so it outlives each activity instance and is shared by all of them; a later show
         * replaces a callback that has not yet run.
         */
        private var dismissListener: Runnable? = null

        /**
         * The config travels as an extra under KEY_CONFIG and is read back by config. The callback
         * is stored after startActivity returns, before the new activity can finish, because the
         * launch is asynchronous.
         */
        fun show(activity: Activity, config: AppOpenCrossPromoConfig, dismissListener: Runnable? = null) {
            val intent = Intent(null, null, activity, AppOpenCrossPromoActivity::class.java)
                .putExtra(KEY_CONFIG, config)
            ActivityLaunchGuard.getInstance()
            intent.putExtra("allow_start_activity", true)
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            this.dismissListener = dismissListener
        }

        /**
         * Builds the install intent for the promoted app id and this device's app family, tagged
         * with the placement name, and starts it in a new task. It then logs the click and
         * finishes, which runs the dismiss callback.
         */
        private fun onInstallClick(
            activity: AppOpenCrossPromoActivity,
            @Suppress("UNUSED_PARAMETER") view: View
        ) = with(activity) {
            val appFamily = AppInstallChecker.getAppFamily(this)
            val intent = CrossPromoIntents.createInstallIntent(
                activity,
                config.app.appId,
                appFamily!!,
                "AppOpenCrossPromo"
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityStarter.startActivity(activity, intent)

            EventLogger.log(
                AppOpenCrossPromoEvents.click(
                    activity,
                    config.app,
                    config.showRemoveAds
                )
            )
            finish()
        }

        /**
         * Logs the click, starts the purchase flow from this activity with its placement name,
         * then finishes, which runs the dismiss callback.
         */
        private fun onRemoveAdsClick(
            activity: AppOpenCrossPromoActivity,
            @Suppress("UNUSED_PARAMETER")
            view: View
        ) = with(activity) {
            EventLogger.log(AppOpenCrossPromoEvents.removeAdsClick())
            CrossPromoSettings.getInstance().purchaseFlow.start(activity, "crossPromoAppOpen")
            finish()
        }

        const val KEY_CONFIG = "KEY_CONFIG"
    }
}
