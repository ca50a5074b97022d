/*
 * Runs a feedback flow that ends in an email report. start either sends the report at once or
 * opens this screen with the config as an intent extra. onCreate themes the window from that
 * config, shows the first stage fragment and hooks a height observer to the content. The listener
 * lambdas keep the shared state, selectedStageId and feedbackMessage, and switch the submit button
 * between Next, handled by onNextClicked, and Submit, handled by applyFeedback. Next opens a
 * purchase or rating screen or pushes a further stage, while Submit emails the report and finishes
 * with RESULT_OK.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ui.anim.ActivityViewHolder
import ui.anim.AnimatorCancelAction
import ui.anim.AnimatorHolder
import ui.anim.ContentHeightObserver
import ui.anim.DetachListener
import ui.anim.HeightAnimator
import ui.anim.RemovePreDrawListenerAction
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import unnamed.RatingConfigProvider
import binder.ActivityViewBinder
import bindingdelegate.activityViewBinding
import callbacks.CallbackAdapter
import feedback.FeedbackConfigProvider
import feedback.FeedbackFragmentCallbacks
import feedback.FeedbackReport
import feedback.FeedbackPreferences
import unnamed.Analytics
import unnamed.Property
import unnamed.Event2
import app.calculator.Utils2
import app.haptics.HapticsManager
import extras.ParcelableExtras

class FeedbackActivity : LocalizedActivity(R.layout.activity_feedback) {
    companion object {
        @JvmStatic
        fun start(activity: Activity, config: FeedbackConfig) {
            val feedbackConfig = runCatching { config }.getOrElse {
                Utils2.fail(FeedbackConfigProvider::class.java)
            }
            // The direct path skips the screen, so the report carries only the email params and
            // rating, with no stage or typed message.
            if (feedbackConfig.openEmailDirectly) {
                val report = FeedbackReport(
                    activity,
                    emailParams = feedbackConfig.emailParams,
                    rating = feedbackConfig.rating)
                val customData = report.subject
                val message = report.buildReport()
                EmailSender.send(activity, feedbackConfig.appEmail, customData, message)
            } else {
                val intent = Intent(activity, FeedbackActivity::class.java)
                // The config travels as a parcelable under "KEY_CONFIG", the same key the config
                // delegate reads back, so the two strings must match.
                intent.putExtra("KEY_CONFIG", feedbackConfig)
                intent.putExtra("allow_start_activity", true)
                activity.startActivityForResult(intent, 5917, null)
            }

            // A rating of -1 is treated as no rating throughout: here it picks the plain open
            // event, and otherwise the event carries the rating value.
            if (feedbackConfig.rating == -1) {
                Analytics.sendEvent(Event2("FeedbackScreenOpen"))
            } else {
                Analytics.sendEvent(Event2("RatingSelectIssueShow", Property("rating", feedbackConfig.rating)))
            }
        }
    }

    /**
     * Result launchers are registered as property initializers, during construction, because
     * AndroidX requires registration before the activity is started.
     */
    private val purchaseLauncher = registerForActivityResult(
        PurchaseActivity.PurchaseContract(),
        CallbackAdapter(this))

    private val ratingLauncher = registerForActivityResult(
        EmpowerRatingScreen.RatingContract(),
        CallbackAdapter(this))

    /**
     * This is lazy because the intent can only be read once the activity is running. The first
     * read happens in onCreate, and a missing extra throws at that point.
     */
    private val config by lazy {
        ParcelableExtras.getParcelableExtra(intent, "KEY_CONFIG", FeedbackConfig::class.java)
            ?: throw IllegalStateException("Intent does not contain a parcelable value with the key: KEY_CONFIG.")
    }
    /**
     * Holds -1 until a stage is chosen. Stage ids are keys of config.stages and may equal string
     * resource ids, which onNextClicked compares against.
     */
    private var selectedStageId = -1
    /**
     * Stays empty until messageListener runs, and is passed unchanged into the report.
     */
    private var feedbackMessage = ""

    private val uiHelper = HapticsManager()
    private val bindingDelegate = activityViewBinding(this, BindingFactory(
        ActivityViewBinder(
            ActivityFeedbackBinding::class.java,
            ViewFinder(-1, this)))
    )
    /**
     * The binding is fetched through the delegate on every access, and its root is found by
     * ViewFinder(-1) as the first child of the content view.
     */
    private val binding: ActivityFeedbackBinding get() = bindingDelegate.getValue(this, ::binding)
    /**
     * true turns the button into Submit, wired to applyFeedback. false turns it into Next, wired
     * to onNextClicked. onBackPressed passes false.
     */
    val submitButtonUpdater = { isIssueSelected: Boolean ->
        if (isIssueSelected) {
            binding.submitButton.text = getString(R.string.rating_submit)
            binding.submitButton.setOnClickListener { applyFeedback() }
        } else {
            binding.submitButton.text = getString(R.string.redist_feedback_next)
            binding.submitButton.setOnClickListener { onNextClicked() }
        }
    }

    /**
     * A lookup of an id that is not a key yields null, so only the explicit "experienced an issue"
     * id can then set the issue flag.
     */
    val stageSelectedListener = { stageId: Int ->
        binding.submitButton.isEnabled = true
        selectedStageId = stageId
        uiHelper.playFeedback()
        val stage = config.stages[stageId]
        if (stage is IssueStage ||
            stageId == R.string.redist_feedback_i_experienced_an_issue
        ) {
            FeedbackPreferences.issueWasSelected = true
        }
    }

    /**
     * Whitespace-only input such as "   " counts as blank and keeps the submit button disabled.
     */
    val messageListener = { message: String ->
        feedbackMessage = message
        binding.submitButton.isEnabled = !message.isBlank()
    }

    init {
        // Registered in init so the listener is already in place when onCreate attaches the first
        // stage fragment.
        supportFragmentManager.addFragmentOnAttachListener(
            FeedbackFragmentCallbacks(this))
    }

    override fun finish() {
        // Every finish, whether from applyFeedback or from back navigation on the first stage,
        // reports RESULT_OK to the starter.
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode and theme are set before super.onCreate so they take effect before the
        // views are created. A null isDarkTheme falls back to day mode.
        delegate.localNightMode = if (config.isDarkTheme == true) MODE_NIGHT_YES else MODE_NIGHT_NO
        setTheme(config.theme)
        super.onCreate(savedInstanceState)

        uiHelper.configure(config.isVibrationEnabled, config.isSoundEnabled)

        binding.submitButton.setOnClickListener { applyFeedback() }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val fragment = if (config.isSingleFeedbackStage) {
            val stage = config.stages.values.first()
            FeedbackFragment.newInstance(stage as TitledStage, config.sendToZendesk)
        } else {
            // In the multi-stage case, the root question stage lives under key -1 and is rebuilt
            // with filtered items. For example, with rating 4 and no purchaseConfig, both the ads
            // and the love-your-app items are removed.
            val stage = config.stages.getValue(-1) as QuestionStage
            FeedbackFragment.newInstance(
                QuestionStage(
                    stage.stageTitleRes,
                    stage.questionTextItemsRes.filter { itemId ->
                        itemId != R.string.redist_feedback_lots_of_annoying_ads || config.purchaseConfig != null
                    }.filter { itemId ->
                        itemId != R.string.redist_feedback_i_love_your_app || config.rating == -1
                    }
                ),
                config.sendToZendesk
            )
        }

        // The first stage is kept off the back stack, so pressing back there finishes the activity
        // instead of showing an empty container.
        showStage(fragment, true)

        val animator = AnimatorHolder.animator
        val decorView = window.decorView as ViewGroup
        val contentView = decorView.requireViewById<ViewGroup>(android.R.id.content)
        val rootView = (contentView.parent as ViewGroup).parent as ViewGroup
        val viewHolder = ActivityViewHolder(decorView, rootView, contentView)
        // The observer is registered as a pre-draw listener on the holder's view. The two detach
        // listeners undo this: one removes that listener and the other runs AnimatorCancelAction.
        val preDrawListener = ContentHeightObserver(viewHolder, HeightAnimator(viewHolder))
        val view = viewHolder.view
        view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        view.addOnAttachStateChangeListener(DetachListener(RemovePreDrawListenerAction(viewHolder, preDrawListener)))
        view.addOnAttachStateChangeListener(DetachListener(AnimatorCancelAction))
    }

    override fun onBackPressed() {
        // Back resets the button to a disabled Next because the previous stage has no selection
        // yet. It also hides the keyboard, using the content view when nothing has focus.
        submitButtonUpdater(false)
        binding.submitButton.isEnabled = false
        val focused = currentFocus ?: ActivityCompat.requireViewById<View>(this, android.R.id.content)
        WindowInsetsControllerCompat(
            this.window,
            focused).hide(WindowInsetsCompat.Type.ime())
        super.onBackPressed()
    }

    private fun showStage(fragment: FeedbackFragment, isFirstStage: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!isFirstStage) {
            // Later stages go on the back stack so that back returns to the stage before.
            transaction.addToBackStack(null)
        }

        transaction.replace(R.id.quiz_container, fragment).commit()
    }

    private fun onNextClicked() {
        // The ads option is only listed when purchaseConfig is non-null, and the love option only
        // when rating is -1, so these branches assume those cases.
        when (selectedStageId) {
            R.string.redist_feedback_lots_of_annoying_ads -> {
                purchaseLauncher.launch(config.purchaseConfig)
            }
            R.string.redist_feedback_i_love_your_app -> {
                val ratingConfig = (application as RatingConfigProvider).ratingConfig
                val theme = config.isDarkTheme
                // Copies the app rating config but shows it whatever the rating rules say, in the
                // feedback screen's theme.
                val newRatingConfig = ratingConfig.copy(showAlways = true, isDarkTheme = theme)
                ratingLauncher.launch(newRatingConfig)
            }
            else -> {
                if (config.rating != -1) {
                    Analytics.sendEvent(
                        Event2(
                            "RatingWriteFeedbackShow",
                            Property("rating", config.rating)))
                }

                // getValue throws if the selected id has no stage of its own.
                val stage = config.stages.getValue(selectedStageId) as TitledStage
                showStage(FeedbackFragment.newInstance(stage, config.sendToZendesk), false)
                // Stays disabled until the new stage reports a selection or a non-blank message.
                binding.submitButton.isEnabled = false
            }
        }
    }

    private fun applyFeedback() {
        if (config.rating != -1) {
            Analytics.sendEvent(
                Event2("RatingSendFeedbackClick", Property("rating", config.rating)))
        } else {
            Analytics.sendEvent(Event2("FeedbackSendClick"))
        }
        // The report combines the chosen stage id and typed message with the config's email params
        // and rating, and is sent to config.appEmail before the screen closes.
        val report = FeedbackReport(
            this,
            selectedStageId,
            feedbackMessage,
            config.emailParams,
            config.rating)
        val customData = report.subject
        val message = report.buildReport()
        EmailSender.send(this, config.appEmail, customData, message)
        finish()
    }
}
