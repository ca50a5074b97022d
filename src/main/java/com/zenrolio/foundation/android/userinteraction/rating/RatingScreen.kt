/*
 * Shows a bottom-sheet rating screen where the user picks one of five faces. Its nested contract
 * chooses which activity to launch and turns the result code into a Boolean. onCreate reads the
 * RatingConfig from the intent, applies night mode and theme before super.onCreate, wires the
 * click listeners and springs the sheet up once the first layout is done. Every accepted pick goes
 * through selectFace, which tints the stars, swaps the face image and text, and reveals the submit
 * button through a ConstraintSet change. Dismissing springs the sheet back down and then finishes.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import animation.addEndAction
import animation.spring
import binder.ActivityViewBinder
import bindingdelegate.activityViewBinding
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import effects.FeedbackEffects
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.logger
import rating.RatingPresenter
import theme.resolveColor
import transition.FaceChangeTransition
import util.lazyValue

class RatingScreen : BaseActivity(R.layout.activity_rating) {

    /**
     * Holds the coroutine started for a five-star pick, so picking five again while it is still
     * active launches nothing new.
     */
    private var ratingJob: Job? = null

    /**
     * Pairs the drawable and the text shown for one rating value.
     */
    data class FaceState(
        val faceRes: Int,
        @StringRes val faceTextRes: Int
    )

    /**
     * useClassicScreen selects this activity, otherwise EmpowerRatingScreen; both intents carry
     * the config under KEY_CONFIG.
     */
    class RatingContract : e.a<RatingConfig, Boolean>() {
        override fun a(context: ComponentActivity, input: RatingConfig): Intent {
            return if (input.useClassicScreen) {
                Intent(context, RatingScreen::class.java).apply {
                    putExtra(KEY_CONFIG, input)
                }
            } else {
                Intent(context, EmpowerRatingScreen::class.java).apply {
                    putExtra(KEY_CONFIG, input)
                }
            }
        }

        /**
         * Any code other than RESULT_OK, including a cancel, gives false.
         */
        override fun c(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    // The binding root is the first child of the activity's content view
    private val bindingDelegate = activityViewBinding(
        this,
        ActivityViewBinder(ActivityRatingBinding::class.java, { _: Activity ->
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        })::bind
    )
    private val binding by bindingDelegate

    private val positiveColor by lazy { ContextCompat.getColor(this, R.color.redist_rating_positive) }
    private val negativeColor by lazy { ContextCompat.getColor(this, R.color.redist_rating_negative) }
    private val textPrimaryColor by lazy { ContextCompat.getColor(this, R.color.redist_text_primary) }

    /**
     * Values below 3 take the negative color; 3 to 5 take the positive one. This includes -1,
     * before any pick.
     */
    private val faceColor: Int
        get() =
            if (selectedFace < 3) negativeColor else positiveColor

    /**
     * -1 until a face is picked, then the one-based position of the tapped view in faceViews.
     */
    private var selectedFace = -1

    /**
     * The intent is read on first access only; a missing extra throws with the key in the message,
     * and the extra is cast to RatingConfig.
     */
    private val configLazy = lazy {
        if (!intent.hasExtra(KEY_CONFIG)) {
            throw IllegalStateException("Intent does not contain a value with the key: $KEY_CONFIG.")
        }

        IntentCompat.getParcelableExtra(intent, KEY_CONFIG, Parcelable::class.java) as RatingConfig
    }
    private val config by configLazy

    /**
     * Rebuilt on every access, always in the order star1 to star5; that order defines the rating
     * values.
     */
    private val faceViews
        get() = binding.run { listOf(star1, star2, star3, star4, star5) }

    /**
     * Keys 1 to 5 match selectedFace; getValue throws for any other key.
     */
    private val faceStates = mapOf(
        1 to FaceState(R.drawable.rating_face_angry, R.string.rating_1_star),
        2 to FaceState(R.drawable.rating_face_sad, R.string.rating_2_star),
        3 to FaceState(R.drawable.rating_face_confused, R.string.rating_3_star),
        4 to FaceState(R.drawable.rating_face_happy, R.string.rating_4_star),
        5 to FaceState(R.drawable.rating_face_in_love, R.string.rating_5_star),
    )

    /**
     * The presenter is created only on first use, from config.scope.
     */
    private val presenterLazy = lazyValue { RatingPresenter(config.scope) }
    private val helper = FeedbackEffects()

    /**
     * Back uses the same slide-down dismissal as a tap outside the sheet.
     */
    override fun onBackPressed() {
        hideWithAnimation()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // On API level 23 a missing config ends the screen early; super.onCreate still runs before
        // finish.
        if (SDK_INT == 23 && !intent.hasExtra(KEY_CONFIG)) {
            logger.error("RD-1251", IllegalStateException("No rating config in intent"))
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        if (SDK_INT != 26 && config.isPortraitLocked) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Night mode and theme are set before super.onCreate so the inflated layout picks them up.
        delegate.localNightMode = if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.themeResId)
        super.onCreate(savedInstanceState)

        // The config's vibration and sound flags are passed to the feedback helper in that order.
        val themeAttrs = config.isVibrationEnabled
        val dialogAttrs = config.isSoundEnabled
        helper.setup(themeAttrs, dialogAttrs)

        // A transparent window lets the activity behind show around the sheet.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.touchOutside.setOnClickListener {
            hideWithAnimation()
        }

        // In five-star mode the faces take no taps; the automatic pick at the end of onCreate is
        // the only selection.
        if (!config.isFiveStarMode) {
            for (view in faceViews) {
                view.setOnClickListener(::selectFace)
            }
        }

        val backgroundView = binding.background
        // Only the top two corners are rounded, by 30dp converted with the system display metrics.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(
                CornerFamily.ROUNDED,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics)
            )
            .setTopRightCorner(
                CornerFamily.ROUNDED,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics)
            )
            .build()
        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.fillColor = ColorStateList.valueOf(resolveColor(R.attr.colorSurface))
        backgroundView.background = backgroundDrawable

        binding.run {
            // Sizes the fireworks view to 2.5 times star five, so a 48px star gives a 120px
            // square.
            fun animateFireworks() {
                fireworks.updateLayoutParams {
                    height = (star5.height * 2.5f).toInt()
                    width = (star5.width * 2.5f).toInt()
                }
            }

            // If star five already has a valid layout, its size is used now. Otherwise the
            // listener resizes the fireworks on every later layout change of star five.
            if (ViewCompat.isLaidOut(star5) && !star5.isLayoutRequested) {
                animateFireworks()
            } else {
                star5.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    animateFireworks()
                }
            }
        }

        // Submit tells the presenter whether any face has been picked; selectedFace stays negative
        // until one is.
        binding.button.setOnClickListener {
            var isStarSelected = true
            if (selectedFace < 0) {
                isStarSelected = false
            }
            presenterLazy.value.onSubmitButtonClicked(isStarSelected)
        }

        val root = binding.root
        // Runs after the first layout pass, once the background height is known. The listener
        // removes itself, shifts the root down by that height and springs it back to 0.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                root.translationY = binding.background.height.toFloat()
                root.spring(DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
            }
        })

        if (config.isFiveStarMode) {
            // Posted so the pick runs after star five is attached and queued behind layout.
            binding.star5.post {
                selectFace(binding.star5)
            }
        }
    }

    /**
     * Springs the root down by the background height; finish and the zero-duration transition run
     * only when the spring ends.
     */
    private fun hideWithAnimation() {
        val start = binding.background.height.toFloat()
        val springAnimation = binding.root.spring(DynamicAnimation.TRANSLATION_Y)
        springAnimation.addEndAction {
            finish()
            overridePendingTransition(0, 0)
        }
        springAnimation.animateToFinalPosition(start)
    }

    /**
     * Tapping the face that is already selected returns at once, so nothing is re-tinted and the
     * presenter is not notified again.
     */
    fun selectFace(view: View) {
        val face = faceViews.indexOf(view) + 1
        if (selectedFace == face) {
            return
        }
        selectedFace = face

        // Cloning the root's current constraints keeps the layout and changes only visibility: the
        // intro star and prompt are hidden, and the face text, image and button are shown.
        val constraints = ConstraintSet()
        constraints.clone(binding.root)
        constraints.setVisibility(R.id.intro_star, ConstraintSet.INVISIBLE)
        constraints.setVisibility(R.id.rate_text, ConstraintSet.INVISIBLE)
        constraints.setVisibility(R.id.face_text, ConstraintSet.VISIBLE)
        constraints.setVisibility(R.id.face_image, ConstraintSet.VISIBLE)
        constraints.setVisibility(R.id.button, ConstraintSet.VISIBLE)

        // The first selectedFace stars are tinted; for a pick of 3 that is stars 1 to 3. The tint
        // is posted, so faceColor is read when the post runs.
        for (starView in faceViews.take(selectedFace)) {
            starView.post {
                starView.setColorFilter(faceColor, PorterDuff.Mode.SRC_IN)
            }
        }

        // For a pick of 3, takeLast(2) clears stars 4 and 5, undoing tint from an earlier higher
        // pick.
        for (starView in faceViews.takeLast(faceViews.size - selectedFace)) {
            starView.clearColorFilter()
        }
        // The presenter hears of five stars only outside five-star mode, and not while an earlier
        // call is still running.
        if (selectedFace == 5 && !config.isFiveStarMode) {
            if (ratingJob?.isActive != true) {
                ratingJob = lifecycleScope.launch { presenterLazy.value.onFiveStarsSelected() }
            }
        }

        if (!config.isFiveStarMode) {
            binding.faceImage.setImageResource(faceStates.getValue(selectedFace).faceRes)
        } else {
            binding.faceImage.setImageResource(R.drawable.rating_face_in_love)
        }
        if (config.isFiveStarMode) {
            // Each Annotation with key color and value colorAccent gets a foreground span in the
            // theme accent color over the same range. Other annotations add no color.
            val spanText = getText(R.string.feedback_we_love_you_too)
            val text = SpannableString(spanText)
            val span = text.getSpans(0, text.length, Annotation::class.java)
            val newSpan = SpannableString(text)
            span.forEach { annotation ->
                if (annotation.key == "color" && annotation.value == "colorAccent") {
                    newSpan.setSpan(
                        ForegroundColorSpan(resolveColor(R.attr.colorAccent)),
                        text.getSpanStart(annotation),
                        text.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The annotated line is followed by a line break and the give-five-stars prompt.
            binding.fiveStarText.text = TextUtils.concat(newSpan, "\n", getString(R.string.rating_give_five_stars))
        } else {
            binding.faceText.setText(faceStates.getValue(selectedFace).faceTextRes)
        }
        // Ratings 1 and 2 take the negative color; all others use primary text color.
        binding.faceText.setTextColor(
            when (selectedFace) {
                1, 2 -> faceColor
                else -> textPrimaryColor
            }
        )

        // In five-star mode the five-star text takes the place of the face text.
        if (config.isFiveStarMode) {
            constraints.setVisibility(R.id.face_text, ConstraintSet.GONE)
            constraints.setVisibility(R.id.five_star_text, ConstraintSet.VISIBLE)
        }
        // The constraint change and the FaceChangeTransition are both started on the root.
        constraints.applyTo(binding.root)
        val transition = FaceChangeTransition()
        TransitionManager.beginDelayedTransition(binding.root, transition)
    }

    companion object {
        /**
         * The same key is written by the contract and read by configLazy.
         */
        private const val KEY_CONFIG = "KEY_CONFIG"
    }
}
