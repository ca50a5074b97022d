/*
 * Shows a rating card that slides up from the bottom, lets the user pick one to five stars and
 * reacts with a face, texts and colors for that count. The config comes from the intent; the
 * theme, night mode and orientation taken from it are applied before super.onCreate, and the
 * screen finishes at once when the extra is missing. Each star tap goes through selectStar, which
 * updates a ConstraintSet, the star sprites and the texts and, at five stars, launches a feedback
 * call. When config.j is set, the stars take no taps and five stars are selected automatically.
 * Tapping outside the card or pressing back slides it down and finishes.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources.getSystem
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils.concat
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import androidx.transition.TransitionManager
import animations.SpringEndListener
import animations.createSpringAnimation
import binders.ActivityViewBinder
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingNewBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import delegates.activityViewBinding
import feedback.FeedbackService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reporting.reportException
import texts.styledText
import themes.themeColor
import tracking.RatingTracker
import transitions.RatingTransition

internal class RatingScreenNew : BaseActivity(R.layout.activity_rating_new) {
    /**
     * Binds the first child of the content frame, because ContentViewFinder gets NO_ID; onCreate
     * reads it only after super.onCreate.
     */
    private val binding: ActivityRatingNewBinding by activityViewBinding(
        this,
        ActivityBinderFunction(
            ActivityViewBinder(ActivityRatingNewBinding::class.java, ContentViewFinder(View.NO_ID, this))
        )
    )
    private val accentColor by lazy(AccentColorInitializer(this, R.attr.colorAccent))
    private val primaryTextColor by lazy(PrimaryTextColorInitializer(this, R.color.redist_text_primary))
    /**
     * The key must match the one checked at the top of onCreate, which keeps this reader's check
     * from throwing.
     */
    private val config by lazy(ConfigExtraReader(this, "KEY_CONFIG"))
    /**
     * NONE is used because the service is first touched inside a lifecycleScope coroutine, which
     * runs on the main thread.
     */
    private val feedbackService by lazy(LazyThreadSafetyMode.NONE) { FeedbackService(config.q) }
    private val ratingTracker = RatingTracker()
    /**
     * -1 means no star chosen yet; after a selection it holds 1 to 5.
     */
    private var selectedStar = -1
    /**
     * Kept so a second five-star selection does not start another feedback call while the first is
     * running.
     */
    private var ratingJob: Job? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen closes right away when no config was passed
        if (!intent.hasExtra("KEY_CONFIG")) {
            // super.onCreate is still called before finish because an activity must call through
            // to it even when it closes right away.
            reportException(IllegalStateException("No rating config in intent"))
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The orientation is not locked on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && config.m) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Night mode and theme are set before super.onCreate so the layout is inflated with them.
        delegate.localNightMode =
            if (config.l) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.d)

        super.onCreate(savedInstanceState)

        ratingTracker.init(config.n, config.o)

        // A transparent window lets the activity underneath show around the card.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.background.setOnClickListener { exitWithAnimation() }

        // With config.j the stars get no listener; selection happens by itself further down.
        if (!config.j) {
            starViews.forEach { it.setOnClickListener(::selectStar) }
        }

        // Only the top corners are rounded: 16 dp converted with the system display metrics, for
        // example 48 px at density 3.0.
        binding.intro.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(
                    CornerFamily.ROUNDED, applyDimension(
                        COMPLEX_UNIT_DIP,
                        16f,
                        getSystem().displayMetrics
                    )
                )
                .setTopRightCorner(
                    CornerFamily.ROUNDED, applyDimension(
                        COMPLEX_UNIT_DIP,
                        16f,
                        getSystem().displayMetrics
                    )
                )
                .build()
        ).apply {
            fillColor = ColorStateList.valueOf(themeColor(R.attr.redistRatingBackground))
        }

        // The fireworks are sized relative to the fifth star
        binding.star5.doOnLayout {
            binding.fireworks.updateLayoutParams {
                // For example a 40 px star gives a 100 px square for the fireworks.
                height = (it.height * 2.5f).toInt()
                width = (it.width * 2.5f).toInt()
            }
        }
        binding.button.setOnClickListener {
            sendFeedback()
        }

        val root = binding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so the entrance runs only on the first layout
                // pass.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The root starts shifted down by the intro's height and springs back to 0, so the
                // card slides in from below.
                root.translationY = binding.intro.height.toFloat()
                createSpringAnimation(root, DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
            }
        })
        if (config.j) {
            // Posted so the selection runs after the current onCreate work, once the views are
            // attached.
            binding.star5.post {
                selectStar(binding.star5)
            }
            binding.hello.isInvisible = true
        }
    }

    private fun selectStar(view: View) {
        // The star's position in starViews plus one gives the count, for example star3 is index 2,
        // giving 3; tapping the same star again returns early.
        val newStar = starViews.indexOf(view) + 1
        if (selectedStar == newStar) {
            return
        }
        selectedStar = newStar

        binding.hint.isGone = true
        binding.description.isVisible = true

        // The set is cloned from the current layout so only the two visibility changes differ when
        // it is applied.
        val setVisible = ConstraintSet()
        setVisible.clone(binding.root)
        setVisible.setVisibility(R.id.intro_star, View.INVISIBLE)
        setVisible.setVisibility(R.id.face_image, View.VISIBLE)

        // Set visible star sprites
        starViews.take(selectedStar).forEach {
            it.post() {
                it.imageTintList = ColorStateList.valueOf(accentColor)
            }
        }
        starViews.takeLast(starViews.size - selectedStar).forEach {
            it.setImageResource(
                if (it == binding.star5) R.drawable.rating_star_new_disabled5
                else R.drawable.rating_star_new_disabled
            )
        }
        // The feedback call is made only for five stars outside config.j mode, and only when no
        // earlier call is still active.
        if (selectedStar == 5 && !config.j && ratingJob?.isActive != true) {
            ratingJob = lifecycleScope.launch {
                feedbackService.nps(
                    config.n,
                    config.o,
                    selectedStar
                )
            }
        }
        // Set proper smile
        if (!config.j)
            // getValue throws for keys outside 1 to 5; selectedStar stays in that range because
            // this method only receives views from starViews.
            binding.smiley.setImageResource(
                faceStates.getValue(selectedStar).faceRes
            )
        else binding.smiley.setImageResource(R.drawable.rating_face_in_love_new)

        // Set proper texts

        if (config.j) {
            binding.feedback.text = concat(
                styledText(R.string.feedback_we_love_you_too, this),
                "\n",
                getString(R.string.rating_give_five_stars)
            )
        } else
            binding.description.setText(faceStates.getValue(selectedStar).faceTextRes)
        // One and two stars show the description in the accent color; all other counts use the
        // primary text color.
        binding.description.setTextColor(
            when (selectedStar) {
                1, 2 -> accentColor
                5 -> primaryTextColor
                else -> primaryTextColor
            }
        )

        binding.hello.setText(
            if (selectedStar == 5) R.string.rating_description_default
            else R.string.rating_description_help_improve
        )

        binding.button.setText(
            if (selectedStar == 5) R.string.rating_rate_on_google_play
            else R.string.localization_send_feedback
        )
        binding.button.setBackgroundColor(themeColor(R.attr.colorPrimary))
        binding.button.setTextColor(Color.WHITE)
        // In config.j mode the feedback text replaces the description.
        if (config.j) {
            binding.description.isVisible = false
            binding.feedback.isVisible = true
        }
        // Apply animation
        setVisible.applyTo(binding.root)
        val transition: Transition = RatingTransition()
        TransitionManager.beginDelayedTransition(binding.root, transition)
    }

    override fun onBackPressed() {
        // Back slides the card down like a tap outside it, instead of closing the screen at once.
        exitWithAnimation()
    }

    private fun exitWithAnimation() {
        // Sliding down by the intro's height reverses the entrance; finish is called only when the
        // spring ends.
        val toBorder = binding.intro.height * 1.0f
        val animation = createSpringAnimation(binding.root, DynamicAnimation.TRANSLATION_Y)
        animation.addEndListener(SpringEndListener(animation) { finish() })
        animation.animateToFinalPosition(toBorder)
    }

    /**
     * A new list is built on each access; its order, star1 to star5, sets the number each star
     * stands for.
     */
    private val starViews: List<ImageView>
        get() = with(binding) {
            listOf(
                star1,
                star2,
                star3,
                star4,
                star5
            )
        }

    private data class FaceState(
        val faceRes: Int,
        @StringRes
        val faceTextRes: Int
    )

    /**
     * Keyed by star count 1 to 5; each entry pairs the face drawable with the description text for
     * that count.
     */
    private val faceStates = mapOf(
        1 to FaceState(
            com.zenrolio.foundation.android.userinteraction.R.drawable.rating_face_angry_new,
            com.zenrolio.foundation.android.userinteraction.R.string.rating_1_star
        ),
        2 to FaceState(
            com.zenrolio.foundation.android.userinteraction.R.drawable.rating_face_sad_new,
            com.zenrolio.foundation.android.userinteraction.R.string.rating_2_star
        ),
        3 to FaceState(
            com.zenrolio.foundation.android.userinteraction.R.drawable.rating_face_confused_new,
            com.zenrolio.foundation.android.userinteraction.R.string.rating_3_star
        ),
        4 to FaceState(
            com.zenrolio.foundation.android.userinteraction.R.drawable.rating_face_happy_new,
            com.zenrolio.foundation.android.userinteraction.R.string.rating_4_star
        ),
        5 to FaceState(
            com.zenrolio.foundation.android.userinteraction.R.drawable.rating_face_in_love_new,
            com.zenrolio.foundation.android.userinteraction.R.string.rating_5_star
        )
    )

    companion object
}
