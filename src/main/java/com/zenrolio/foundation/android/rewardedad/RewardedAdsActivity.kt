/*
 * Shows a themed screen offering a rewarded video ad: tapping the pill button morphs it into a
 * tinted Lottie loading animation, then an AdMob rewarded ad is loaded and shown as soon as it
 * arrives. The config arrives as a parcelable in the launch intent and is saved again on
 * recreation. A button click runs startLoadingAnimation, whose end callback calls loadAd. The ad
 * listener either finishes on dismiss or calls revealButton on error, which morphs the loader back
 * into a "try again" button. The rewarded flag set by the listener goes back to the caller as a
 * result extra from finish.
 */
package com.zenrolio.foundation.android.rewardedad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.ColorFilter
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.zenrolio.foundation.advertising.admob.AdMobRewardedAdUnit
import com.zenrolio.foundation.advertising.provider.content.AdError
import com.zenrolio.foundation.advertising.provider.content.AdUnitListener
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
import com.zenrolio.foundation.android.userinteraction.rewarded.R
import com.zenrolio.foundation.android.userinteraction.rewarded.databinding.ActivityRewardedAdsBinding
import unnamed.Analytics

/**
 * Every exit path (root tap, close icon, ad dismissal) goes through the overridden finish, so the
 * result and close analytics are set in one place.
 */
class RewardedAdsActivity : AppCompatActivity() {

    /**
     * Lazy inflation happens on the first access in setContentView, which runs after setTheme, so
     * the views pick up the theme from config.
     */
    private val binding by lazy { ActivityRewardedAdsBinding.inflate(layoutInflater) }

    private lateinit var config: RewardedAdsConfig

    /**
     * Becomes true only in onUserEarnedReward; read by onDismiss for analytics and by finish for
     * the result extra.
     */
    private var rewarded = false
    /**
     * Full button width captured on the first click; startLoadingAnimation shrinks the button from
     * it, and revealButton later grows it back to it.
     */
    private var buttonWidth: Int? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is locked to sensor portrait on every release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // Saved state is preferred over the intent, so a recreated activity reuses the config
        // stored in onSaveInstanceState; the !! throws if neither bundle holds one.
        config = (savedInstanceState ?: intent.extras)
            ?.getParcelable<RewardedAdsConfig>(KEY_CONFIG)!!
        // Must run before super.onCreate and before the binding is first touched so the theme
        // applies to the inflated layout.
        setTheme(config.theme)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupLoadingAnimation()

        // Clip the button to a pill shape
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.P) {
            // The corner radius is half the current height, giving rounded ends; a 48-pixel-high
            // button gets a 24-pixel radius, and once the width shrinks to the height it becomes a
            // circle.
            binding.button.clipToOutline = true
            binding.button.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0,
                        binding.button.width,
                        binding.button.height,
                        binding.button.height / 2f
                    )
                }
            }
        }

        // Tapping outside the content closes the screen; the button has its own listener, so taps
        // on it do not reach this one.
        binding.root.setOnClickListener { finish() }
        binding.close.setOnClickListener { finish() }
        binding.features.adapter = FeaturesAdapter(config.features)
        binding.title.setText(config.titleId)
        binding.button.setText(config.messageId)
        binding.icon.setImageResource(config.imageId)
        binding.button.setOnClickListener {
            // Clearing the text and disabling clicks stops a second tap from starting another load
            // while one is running; revealButton restores both.
            binding.button.text = null
            it.isClickable = false
            startLoadingAnimation()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets the savedInstanceState branch in onCreate rebuild the screen with the same config.
        outState.putParcelable(KEY_CONFIG, config)
        super.onSaveInstanceState(outState)
    }

    private fun setupLoadingAnimation() {
        val color = ContextCompat.getColor(this, R.color.reward_loading_animation_color)
        // The "**" key path matches every layer of the animation, so the single color resource
        // tints the whole loader.
        binding.loadingAnimation.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
        )
    }

    /**
     * Stays false if the user leaves before any ad was requested; finish then logs the
     * dialog-close event.
     */
    private var adRequested = false

    private fun loadAd() {

        // A new ad unit is created on every call, so each retry after an error loads a fresh ad.
        val adUnit = AdMobRewardedAdUnit(this, config.adMobAdUnitId)

        adUnit.setAdUnitListener(object : AdUnitListener<ContentAdUnit> {
            override fun onDisplay(unit: ContentAdUnit) {
                Analytics.sendEvent(RewardedAdAnalyticsEvent.removeAdsDialogWatch)
            }

            override fun onDismiss(unit: ContentAdUnit) {
                // The not-rewarded event is sent only when the ad closed before onUserEarnedReward
                // set rewarded.
                if (!rewarded) Analytics.sendEvent(RewardedAdAnalyticsEvent.removeAdsNotRewarded)
                finish()
            }

            override fun onLoad(unit: ContentAdUnit) {
                // Skips showing an ad that finishes loading after the user has already closed the
                // screen.
                if (isFinishing) return
                adUnit.showAd()
            }

            override fun onUserEarnedReward(unit: ContentAdUnit) {
                Analytics.sendEvent(RewardedAdAnalyticsEvent.removeAdsRewarded)
                RewardedAdsState.onRewardEarned()
                rewarded = true
            }

            override fun onError(unit: ContentAdUnit, error: AdError) {
                // On failure, the button is restored so the user can retry, which runs
                // startLoadingAnimation and loadAd again.
                revealButton()
            }
        })

        adUnit.loadAd()
        adRequested = true
    }

    /**
     * Reverses startLoadingAnimation in two stages: first the loader fades and shrinks while the
     * button fades in and grows from scale 0 to 1, then the button widens from its height back to
     * buttonWidth. For example, 48 to 240 pixels over 300 ms.
     */
    private fun revealButton() {
        binding.loadingAnimation.isVisible = true
        binding.button.isVisible = true
        val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = LOADING_ANIMATION_DURATION_MS / 2
            addUpdateListener {
                binding.loadingAnimation.alpha = 1 - it.animatedValue as Float
                binding.loadingAnimation.scaleY = 1 - it.animatedValue as Float
                binding.loadingAnimation.scaleX = 1 - it.animatedValue as Float
                binding.button.alpha = it.animatedValue as Float
            }
        }
        val scaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                binding.button.scaleY = it.animatedValue as Float
                binding.button.scaleX = it.animatedValue as Float
            }
        }
        AnimatorSet().apply {
            duration = LOADING_ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator()
            playTogether(scaleAnimator, fadeAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ValueAnimator.ofInt(
                        binding.button.height,
                        buttonWidth!!
                    ).apply {
                        addUpdateListener {
                            val params = binding.button.layoutParams
                            params.width = it.animatedValue as Int
                            binding.button.layoutParams = params
                        }
                        duration = LOADING_ANIMATION_DURATION_MS
                        interpolator = DecelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // INVISIBLE keeps the loader's layout space, so the button
                                // position does not shift.
                                binding.loadingAnimation.visibility = View.INVISIBLE
                                binding.button.setText(R.string.rewarded_ads_try_again)
                                binding.button.isClickable = true
                            }
                        })
                    }.start()
                }
            })
        }.start()
    }

    private fun startLoadingAnimation() {
        // Keeps the first recorded width, so a retry restores the original size rather than a
        // width captured mid-animation.
        val width = buttonWidth ?: binding.button.width
        buttonWidth = width

        // Stage one narrows the button to a circle. For example, with width 240 and height 48, the
        // width animates 240 to 48 over 300 ms with deceleration.
        ValueAnimator.ofInt(binding.button.width, binding.button.height).apply {
            addUpdateListener {
                val params = binding.button.layoutParams
                params.width = it.animatedValue as Int
                binding.button.layoutParams = params
            }

            duration = LOADING_ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.loadingAnimation.isVisible = true
                    binding.loadingAnimation.alpha = 0f

                    val scaleAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener {
                            binding.button.scaleY = it.animatedValue as Float
                            binding.button.scaleX = it.animatedValue as Float
                        }
                    }

                    val fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                        // The fade starts halfway through the shrink, so the loader appears only
                        // once the button is already small.
                        startDelay = LOADING_ANIMATION_DURATION_MS / 2
                        addUpdateListener {
                            binding.loadingAnimation.alpha = 1 - it.animatedValue as Float
                            binding.loadingAnimation.scaleY = 1 - it.animatedValue as Float
                            binding.loadingAnimation.scaleX = 1 - it.animatedValue as Float
                            binding.button.alpha = it.animatedValue as Float
                        }
                    }

                    AnimatorSet().apply {
                        duration = LOADING_ANIMATION_DURATION_MS
                        interpolator = DecelerateInterpolator()
                        playTogether(scaleAnimator, fadeAnimator)
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Hidden rather than gone, so its slot remains for revealButton to
                                // grow back into.
                                binding.button.visibility = View.INVISIBLE
                                // The ad is requested only after the whole morph ends, so the
                                // animation never competes with showing the ad.
                                loadAd()
                            }
                        })
                    }.start()
                }
            })
        }.start()
    }

    companion object {
        private const val LOADING_ANIMATION_DURATION_MS = 300L
        private const val KEY_CONFIG = "KEY_CONFIG"
        /**
         * The launcher receives the result under this request code, with the USER_EARNED_REWARD
         * extra set by finish.
         */
        private const val FALLBACK_REQUEST_CODE = 3784

        fun launchWithConfig(context: Activity, config: RewardedAdsConfig) {
            val intent = Intent(context, RewardedAdsActivity::class.java)
                .putExtra(KEY_CONFIG, config)
            // The start is the app's own, so the unwanted-start detector lets it through.
            intent.putExtra("allow_start_activity", true)
            @Suppress("DEPRECATION")
            context.startActivityForResult(intent, FALLBACK_REQUEST_CODE)
            // The fade transition matches the one used in finish, so the screen fades both in and
            // out.
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        @JvmStatic
        fun launch(activity: Activity, adMobAdUnitId: String, themeId: Int) {
            // Fills the config with the module's default title, button text, image and feature
            // list; only the ad unit id and theme come from the caller.
            launchWithConfig(
                activity,
                RewardedAdsConfig(
                    adMobAdUnitId,
                    R.string.rewarded_ads_title,
                    R.string.rewarded_ads_watch_video,
                    R.drawable.reward_image,
                    activity.resources.getStringArray(R.array.rewarded_ads_features).asList(),
                    themeId
                )
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        // Only counts a close when no ad was requested; closes after an ad was requested are
        // covered by the ad listener events.
        if (!adRequested) {
            Analytics.sendEvent(RewardedAdAnalyticsEvent.removeAdsDialogClose)
        }
        // The result is always RESULT_OK; callers must read USER_EARNED_REWARD to know whether the
        // reward was earned.
        val data = Intent().apply { putExtra("USER_EARNED_REWARD", rewarded) }
        setResult(Activity.RESULT_OK, data)

        super.finish()
        // Applied after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
