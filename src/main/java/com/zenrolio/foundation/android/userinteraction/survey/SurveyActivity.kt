/*
 * Runs a one-question survey described by a SurveyConfig passed in the launch intent. onCreate
 * applies night mode, theme and orientation before super.onCreate, then binds the views and builds
 * the question. Each answer's check listener keeps the set of chosen keys up to date and enables
 * Send only while the set is not empty. Every user action logs an event named eventPrefix plus the
 * action, and SurveyPreferences records postponement and completion.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import unnamed.Event2
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Analytics
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding
import extras.ParcelableExtras

/**
 * The usage survey: one question with single or multiple answers. Send stores and returns the
 * chosen answers as SurveyResult.Completed under SURVEY_RESULT; postpone and close leave it open.
 */
class SurveyActivity : LocalizedActivity(R.layout.activity_survey) {

    /**
     * Read lazily, first in onCreate. A missing extra throws IllegalStateException, so the screen
     * must be launched with an intent that carries KEY_CONFIG, as start does.
     */
    val config: SurveyConfig by lazy {
        ParcelableExtras.getParcelableExtra(intent, KEY_CONFIG, SurveyConfig::class.java)
            ?: throw IllegalStateException("Intent does not contain a parcelable value with the key: $KEY_CONFIG.")
    }

    /**
     * Each eventPrefix gets its own preferences file, so surveys with different prefixes keep
     * separate state. The file is opened only on first use, when the user postpones or sends.
     */
    val surveyPreferences by lazy { SurveyPreferences(this, config.eventPrefix) }

    /**
     * Assigned in onCreate after super.onCreate, once the content view exists.
     */
    private lateinit var binding: ActivitySurveyBinding

    /** The keys of the chosen answers, in the order of the question's responses. */
    private val selected = linkedSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode, theme and orientation are all set before super.onCreate, so the first
        // inflation already uses them.
        delegate.localNightMode =
            if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.themeResId)
        if (config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // The binding's root is the first child of the window's content frame.
        binding = ActivitySurveyBinding.bind(requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        binding.toolbar.setNavigationOnClickListener {
            logEvent("SurveyClose")
            finish()
        }
        // GONE removes the postpone button from the layout when the config turns it off.
        binding.postponeButton.visibility = if (config.isPostponeEnabled) View.VISIBLE else View.GONE
        binding.postponeButton.setOnClickListener {
            surveyPreferences.postpone()
            logEvent("SurveyPostpone")
            finish()
        }
        // Disabled until at least one answer is checked.
        binding.sendButton.isEnabled = false
        binding.sendButton.setOnClickListener { send() }
        // Tip text and icon are set only when the config gives them; otherwise the layout's own
        // content stays.
        config.usageTip?.let { binding.usageTip.text = TextValueUtils.toText(it, this) }
        config.usageTipIcon?.let { binding.usageTipIcon.setImageResource(it) }

        showQuestion(config.question)
        logEvent("SurveyShow")
    }

    private fun showQuestion(question: Question) {
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        container.addView(TextView(this).apply {
            text = TextValueUtils.toText(question.question, this@SurveyActivity)
            textSize = 18f
        })
        // A single-response question puts its answers in a RadioGroup, so checking one radio
        // unchecks the others.
        val single = question is Question.SingleResponse
        val answers: LinearLayout = if (single) RadioGroup(this) else LinearLayout(this)
        answers.orientation = LinearLayout.VERTICAL
        question.responses.forEach { response ->
            val button: CompoundButton = if (single) RadioButton(this) else CheckBox(this)
            // RadioGroup tracks its buttons by view id, so each answer needs a unique generated
            // one.
            button.id = View.generateViewId()
            button.text = TextValueUtils.toText(response.text, this)
            button.tag = response.key
            // In single mode every check clears the set first. Whichever order the group fires the
            // old answer's uncheck in, only the new key remains: checking B after A leaves just B.
            button.setOnCheckedChangeListener { _, checked ->
                if (single && checked) selected.clear()
                if (checked) selected += response.key else selected -= response.key
                // Send stays enabled exactly while some key is chosen. Unchecking the last checked
                // box disables it again.
                binding.sendButton.isEnabled = selected.isNotEmpty()
            }
            answers.addView(button)
        }
        container.addView(answers)
        binding.surveyContainer.addView(container)
    }

    private fun send() {
        // toSet copies the selection, so the stored and returned result no longer change with
        // later taps.
        val result = surveyPreferences.complete(selected.toSet())
        logEvent("SurveySend")
        // Only Send sets a result. Closing or postponing finishes without one, so the caller
        // receives RESULT_CANCELED.
        setResult(Activity.RESULT_OK, Intent().putExtra(SURVEY_RESULT, result))
        finish()
    }

    private fun logEvent(name: String) {
        // For example, prefix Calc with SurveySend sends the event CalcSurveySend.
        Analytics.sendEvent(Event2(config.eventPrefix + name))
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        const val SURVEY_RESULT = "com.zenrolio.foundation.android.userinteraction.survey.SURVEY_RESULT"

        @JvmStatic
        fun start(activity: Activity, config: SurveyConfig) {
            activity.startActivityForResult(
                Intent(activity, SurveyActivity::class.java).putExtra(KEY_CONFIG, config),
                // The main screen's purchaseFlow handles the result under this request code.
                78965
            )
        }
    }
}
