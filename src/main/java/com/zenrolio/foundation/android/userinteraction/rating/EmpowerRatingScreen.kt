/*
 * Presents a five-star rating prompt as an activity with a transparent window, then routes the
 * user to a feedback screen or to the store based on the chosen rating. The companion show()
 * decides whether the prompt is due, records the prompt and starts the activity with a
 * RatingConfig in the intent extras. In onCreate the config sets theme, night mode and haptics
 * before the stars, button and card are wired up. A star tap sets selectedRating and redraws the
 * face, messages and tints, and the rate button then branches on that rating and stores it under
 * "RATING_VALUE".
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.content.res.ColorStateList
import com.google.android.material.color.MaterialColors
import app.calculator.Utils2
import feedback.FeedbackConfigProvider
import ratingsupport.RatingCompletionHandler
import unnamed.RatingInfoImpl
import unnamed.RatingPolicy
import unnamed.RatingUserChoice
import com.zenrolio.foundation.android.BaseApplication
import ratingsupport.RatingSettings
import ratingsupport.RatingUpdate
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import extras.ParcelableExtras
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import app.haptics.HapticsManager
import binder.ActivityViewBinder
import bindingdelegate.activityViewBinding
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRating3Binding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmpowerRatingScreen : LocalizedActivity(R.layout.activity_rating_empower) {
    private val bindingFactory = ActivityViewBinder(ActivityRating3Binding::class.java) { activity: Activity ->
        val rootViewId = -1
        if (rootViewId != -1) {
            ActivityCompat.requireViewById<View>(activity, rootViewId)
        } else {
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content)[0]
        }
    }
    private val binding by activityViewBinding(this, bindingFactory::bind)

    /**
     * Resolved lazily, so the lookup runs only on first use, once the activity's context is
     * usable.
     */
    private val positiveColor by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_empower_positive)
    }

    private val negativeColor by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_empower_negative)
    }

    /**
     * Holds 1 to 5 once a star is tapped, or 5 from the start when the config is fiveStarOnly; it
     * is read when the button texts are chosen and when the rate click branches.
     */
    @JvmField
    var selectedRating = RatingDefaults.NONE

    /**
     * Job of the star update coroutine; showRatingFeedback cancels it, so that coroutine can only
     * run until the first rating is shown.
     */
    private var ratingJob: Job? = null

    // Reads the config extra according to the type of RatingConfig
    val config: RatingConfig by lazy {
        if (!intent.hasExtra(KEY_CONFIG)) {
            throw IllegalStateException("Intent does not contain a value with the key: $KEY_CONFIG.")
        }
        // configClass is always RatingConfig, so which branch below is taken depends only on what
        // RatingConfig extends or implements; if it is Parcelable, for example, the Parcelable
        // branch reads the extra.
        val configClass = RatingConfig::class.java
        val value: Any? = when {
            Boolean::class.java.isAssignableFrom(configClass) -> intent.getBooleanExtra(KEY_CONFIG, false)
            Byte::class.java.isAssignableFrom(configClass) -> intent.getByteExtra(KEY_CONFIG, 0.toByte())
            Short::class.java.isAssignableFrom(configClass) -> intent.getShortExtra(KEY_CONFIG, 0.toShort())
            Char::class.java.isAssignableFrom(configClass) -> intent.getCharExtra(KEY_CONFIG, ' ')
            Int::class.java.isAssignableFrom(configClass) -> intent.getIntExtra(KEY_CONFIG, 0)
            Long::class.java.isAssignableFrom(configClass) -> intent.getLongExtra(KEY_CONFIG, 0L)
            Float::class.java.isAssignableFrom(configClass) -> intent.getFloatExtra(KEY_CONFIG, 0f)
            Double::class.java.isAssignableFrom(configClass) -> intent.getDoubleExtra(KEY_CONFIG, 0.0)
            String::class.java.isAssignableFrom(configClass) -> intent.getStringExtra(KEY_CONFIG)
            CharSequence::class.java.isAssignableFrom(configClass) -> intent.getCharSequenceExtra(KEY_CONFIG)
            Parcelable::class.java.isAssignableFrom(configClass) ->
                ParcelableExtras.getParcelableExtra(intent, KEY_CONFIG, Parcelable::class.java)
            Serializable::class.java.isAssignableFrom(configClass) ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(KEY_CONFIG, Serializable::class.java)
                } else {
                    intent.getSerializableExtra(KEY_CONFIG) as? Serializable
                }
            Bundle::class.java.isAssignableFrom(configClass) -> intent.getBundleExtra(KEY_CONFIG)
            BooleanArray::class.java.isAssignableFrom(configClass) -> intent.getBooleanArrayExtra(KEY_CONFIG)
            ByteArray::class.java.isAssignableFrom(configClass) -> intent.getByteArrayExtra(KEY_CONFIG)
            CharArray::class.java.isAssignableFrom(configClass) -> intent.getCharArrayExtra(KEY_CONFIG)
            DoubleArray::class.java.isAssignableFrom(configClass) -> intent.getDoubleArrayExtra(KEY_CONFIG)
            FloatArray::class.java.isAssignableFrom(configClass) -> intent.getFloatArrayExtra(KEY_CONFIG)
            IntArray::class.java.isAssignableFrom(configClass) -> intent.getIntArrayExtra(KEY_CONFIG)
            LongArray::class.java.isAssignableFrom(configClass) -> intent.getLongArrayExtra(KEY_CONFIG)
            ShortArray::class.java.isAssignableFrom(configClass) -> intent.getShortArrayExtra(KEY_CONFIG)
            else -> throw UnsupportedOperationException("Illegal value type $configClass for key \"$KEY_CONFIG\"")
        }
        // A branch that yields null, or a value of another type, fails on this cast rather than
        // being returned.
        value as RatingConfig
    }
    /**
     * The rating's stored state (choice, store time), kept per persistence scope.
     */
    val ratingSettings by lazy {
        RatingSettings(this, config.persistenceScope)
    }

    /**
     * Configured in onCreate from the config's vibration and sound flags before the rate click
     * plays it.
     */
    private val feedbackHelper = HapticsManager()

    /**
     * Closes with the same exit animation as a tap outside, without setting a result, so the
     * caller sees the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.rating_empower_animation_in, R.anim.rating_empower_animation_out)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing config is handled here only on API 23, where super.onCreate still runs before
        // finishing; on other versions the config read below throws IllegalStateException.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !intent.hasExtra(KEY_CONFIG)) {
            Log.e("EmpowerRatingScreen", "No rating config in intent")
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The orientation is left unlocked on API 26 only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Night mode and theme are applied before super.onCreate so the layout inflated there
        // picks them up.
        delegate.localNightMode =
            if (config.isDarkTheme == true) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        setTheme(config.styleResId)

        super.onCreate(savedInstanceState)

        feedbackHelper.configure(config.isVibrationEnabled, config.isSoundEnabled)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.touchOutside.setOnClickListener(DismissClickListener())
        // With fiveStarOnly the rating starts at 5, so the button is enabled at once, no star
        // listeners are set and the feedback view is shown right away.
        selectedRating = if (config.fiveStarOnly) {
            5
        } else {
            RatingDefaults.NONE
        }
        binding.button.isEnabled = selectedRating != RatingDefaults.NONE
        binding.button.setOnClickListener(RateClickListener())
        if (!config.fiveStarOnly) {
            getStarViews().forEach {
                it.setOnClickListener(StarClickListener())
            }
        } else {
            showRatingFeedback()
        }
        // A clickable card consumes taps on itself, so they are not passed to the views beneath
        // it.
        binding.background.isClickable = true
        // Rounds all corners by 16 dp, converted with the system display metrics, and fills them
        // with the theme's colorSurface, falling back to white when the attribute is missing.
        binding.background.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCorners(
                CornerFamily.ROUNDED,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            ).build(),
        ).apply {
            fillColor = ColorStateList.valueOf(
                MaterialColors.getColor(this@EmpowerRatingScreen, com.google.android.material.R.attr.colorSurface, Color.WHITE))
        }

        if (!config.fiveStarOnly) {
            // The star update coroutine and its completion handler run only when the user must
            // pick a star; cancelling the job in showRatingFeedback also fires the handler.
            ratingJob = lifecycleScope.launch(block = RatingUpdate(getStarViews()))
            ratingJob?.invokeOnCompletion(RatingCompletionHandler(getStarViews()))
        }
    }

    /**
     * Order matters: index 0 is star1, and StarClickListener turns that index into the rating.
     */
    fun getStarViews(): List<StarView> {
        return with(binding) {
            listOf(
                star1,
                star2,
                star3,
                star4,
                star5,
            )
        }
    }

    /**
     * Called on every star tap and once from onCreate in fiveStarOnly mode; each call redraws the
     * whole result view from selectedRating.
     */
    private fun showRatingFeedback() {
        ratingJob?.cancel()
        binding.rateText.visibility = View.INVISIBLE
        binding.messageText.visibility = View.VISIBLE
        binding.messageDescText.visibility = View.VISIBLE
        binding.ratingDescriptionContainer.visibility = View.INVISIBLE
        binding.faceImage.visibility = View.VISIBLE

        // Stars up to the rating are tinted, the rest are cleared
        for (star in getStarViews().take(selectedRating)) {
            star.post {
                star.setColorFilter(
                    if (selectedRating <= 3) negativeColor else positiveColor,
                )
            }
        }
        val stars = getStarViews()
        // Clears the remaining stars: for a rating of 3, takeLast(5 - 3) clears star4 and star5,
        // so a lower rating after a higher one removes the old tint.
        for (star in stars.takeLast(getStarViews().size - selectedRating)) {
            star.clearTint()
        }

        if (selectedRating == 5 && !config.fiveStarOnly) {
            // Shrinks star5 horizontally to zero width over 140 ms; a collapse already running
            // keeps repeated taps from replaying it.
            binding.star5.collapse()
        }

        // For example, a rating of 3 gives the confused face, the sad message, the help-improve
        // description and the plain rate button text; fiveStarOnly always takes the in-love face.
        if (!config.fiveStarOnly) {
            binding.faceImage.setImageResource(
                when (selectedRating) {
                    1, 2 -> R.drawable.rating_face_sad
                    3 -> R.drawable.rating_face_confused
                    4 -> R.drawable.rating_face_happy
                    5 -> R.drawable.rating_face_in_love
                    else -> error("Rating value must be in range [1, 5]")
                },
            )
        } else {
            binding.faceImage.setImageResource(R.drawable.rating_face_in_love)
        }

        binding.messageText.setText(
            when (selectedRating) {
                1, 2, 3 -> R.string.rating_sad_message
                4, 5 -> R.string.redist_feedback_we_love_you_too
                else -> error("Rating value must be in range [1, 5]")
            },
        )

        binding.messageDescText.setText(
            when (selectedRating) {
                1, 2, 3 -> R.string.rating_description_help_improve
                4, 5 -> R.string.rating_thanks_for_feedback
                else -> error("Rating value must be in range [1, 5]")
            },
        )

        val buttonText = getString(
            when (selectedRating) {
                1, 2, 3, 4 -> R.string.rating_rate
                5 -> R.string.rating_rate_google_play
                else -> error("Rating value must be in range [1, 5]")
            },
        )
        binding.button.setText(buttonText)
    }

    /**
     * Tap outside the card: returns RESULT_CANCELED and closes with the screen's exit animation.
     */
    private inner class DismissClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            overridePendingTransition(
                R.anim.rating_empower_animation_in,
                R.anim.rating_empower_animation_out,
            )
        }
    }

    private inner class StarClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // indexOf plus one maps star1 to 1 through star5 to 5; the cast assumes the listener
            // is set only on the views from getStarViews.
            selectedRating = getStarViews().indexOf(v as StarView) + 1
            binding.button.isEnabled = true
            showRatingFeedback()
        }
    }

    inner class RateClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            feedbackHelper.playFeedback()
            // The earlier stored rating is read before the new one is written below, so openStore
            // receives both the old and the new value.
            val previousRating = ratingSettings.preferences.getInt(RatingDefaults.NONE, "RATING_VALUE")
            // Ratings below the configured threshold go to feedback; the rest go to the store.
            if (selectedRating < config.minRatingToRedirectToStore) {
                openFeedback()
            } else {
                // openStore runs in a coroutine tied to this activity's lifecycle, so work still
                // pending when the activity is destroyed is cancelled.
                lifecycleScope.launch {
                    openStore(this@EmpowerRatingScreen, selectedRating, previousRating)
                }
            }
            // The selected rating is saved under "RATING_VALUE" after either path has started.
            ratingSettings.preferences.putInt(selectedRating, "RATING_VALUE")
        }
    }

    /**
     * Opens the feedback screen with the app's feedback config, marked with the chosen rating,
     * and closes this screen.
     */
    private fun openFeedback() {
        // Records that the user took the feedback path before that screen is started.
        ratingSettings.preferences.putInt(RatingUserChoice.FEEDBACK.value, "RATING_USER_CHOICE")
        // When the application does not implement FeedbackConfigProvider, Utils2.fail is called
        // with that interface instead.
        val feedbackConfig = (application as? FeedbackConfigProvider)?.config
            ?: Utils2.fail<FeedbackConfig>(FeedbackConfigProvider::class.java)
        FeedbackActivity.start(
            this,
            feedbackConfig.copy(
                rating = selectedRating,
                isDarkTheme = config.isDarkTheme,
                emailParams = config.emailParams,
                purchaseConfig = config.purchaseInput,
                openEmailDirectly = config.openEmailDirectly,
            )
        )
        // Finishing right after starting the feedback screen removes this prompt from the back
        // stack.
        finish()
        overridePendingTransition(
            R.anim.rating_empower_animation_in,
            R.anim.rating_empower_animation_out,
        )
    }

    /**
     * Maps the result to true only for RESULT_OK; a tap outside gives RESULT_CANCELED and so
     * false.
     */
    class RatingContract : ActivityResultContract<RatingConfig, Boolean>() {
        override fun createIntent(context: Context, input: RatingConfig): Intent {
            // The config goes in under KEY_CONFIG, which is where the config property reads it
            // from.
            val intent = Intent(null, null, context, EmpowerRatingScreen::class.java)
            intent.putExtra(KEY_CONFIG, input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"

        /**
         * Process-wide flag, set by show() and never reset here, so the prompt opens at most once
         * per process unless showAlways is set.
         */
        @JvmField
        internal var isShown: Boolean = false

        /**
         * Opens the rating screen, at most once in this process, when the rating rules say it is
         * due (a config with showAlways opens it every time) and notes the prompt for the next
         * decision. Returns whether it was opened.
         */
        @JvmStatic
        fun show(activity: Activity, config: RatingConfig): Boolean {
            // For example, once the prompt has been shown, a second call with showAlways false
            // returns false before the policy is evaluated.
            if (isShown && !config.showAlways) {
                return false
            }
            val decision = RatingPolicy(config).evaluate()
            if (!decision.isEnabled) {
                return false
            }
            // The flag and the recorded prompt, with the startup count and the decision's
            // recordToStep, are set before the activity starts, so the next evaluation already
            // sees this prompt.
            isShown = true
            RatingInfoImpl(config.persistenceScope).recordShow(
                BaseApplication.getInstance().startupController.count, decision.recordToStep)
            // Started with startActivity rather than through the contract's launcher, so no result
            // is delivered back to the calling activity.
            activity.startActivity(RatingContract().createIntent(activity, config))
            return true
        }
    }
}
