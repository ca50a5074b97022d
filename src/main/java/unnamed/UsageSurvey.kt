/*
 * Base for a survey module that starts the survey screen only when the subclass reports the locale
 * as supported. After a Completed result it shows a thank-you dialog. It reads the stored result
 * through a lazily built SurveyStatus. It also registers debug menu entries in one shared category
 * and rebuilds the status entry after each survey result. Subclasses supply the config, the dialog
 * theme and the locale check.
 */
package unnamed

import android.content.ContextWrapper
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrolio.calculator.droidphone.CalculatorMainActivity
import com.zenrolio.calculator.droidphone.freesharedresources.R
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.debug.DebugMenuItem
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult

/**
 * appSettings tells whether the theme is dark, deviceInfo whether key vibration is on and userInfo
 * whether key sounds are on; the survey screen and the thank-you dialog follow them.
 */
abstract class UsageSurvey(
    val appSettings: ProFeatureFlag,
    val deviceInfo: ConnectivityState,
    val userInfo: AdsState
) : ThemeModule {
    override val requestCode = 78965
    /**
     * Built on first use and not synchronized, so it must be read from one thread.
     */
    val surveyResultHolder = lazy(LazyThreadSafetyMode.NONE) {
        // Deferring the read keeps surveyConfig out of the base constructor, which runs before a
        // subclass's property initializers.
        SurveyStatus(surveyConfig)
    }
    val surveyResult: SurveyStatus
        get() = surveyResultHolder.value

    /**
     * Both this flag and isPostponed query currentResult on every read instead of caching it.
     */
    override val isNeverShown: Boolean
        get() = surveyResult.currentResult() is SurveyResult.NeverShown

    override val isPostponed: Boolean
        get() = surveyResult.currentResult() is SurveyResult.Postponed

    override val resultKey: String
        get() = "com.zenrolio.foundation.android.userinteraction.survey.SURVEY_RESULT"

    abstract fun isLocaleSupported(context: ContextWrapper): Boolean

    abstract val surveyConfig: SurveyConfig
    abstract val themeResId: Int

    override fun show(activity: CalculatorMainActivity) {
        // A failed locale check means neither the survey screen nor anything else appears.
        if (!isLocaleSupported(activity)) {
            return
        }
        val config = surveyConfig
        SurveyActivity.start(activity, config)
    }

    override fun onSurveyResult(
        activity: CalculatorMainActivity,
        result: Parcelable?
    ) {
        // Only a Completed result gets the dialog. Any other result, including null, just
        // refreshes the debug entry.
        if (result is SurveyResult.Completed) {
            showThankYouDialog(activity)
        }
        refreshDebugInfo()
    }

    override fun addDebugItems() {
        // Removing the earlier entry before adding keeps one entry of each kind when this runs
        // again from any instance.
        surveyDialogItem?.let { DebugMenu.removeItem(usageSurveyGroup, it) }
        surveyDialogItem = DebugMenu.addTextItem(
            usageSurveyGroup,
            "Show Survey Dialog",
            null,
            SurveyPreferenceHandler(this)
        )
        thankYouDialogItem?.let { DebugMenu.removeItem(usageSurveyGroup, it) }
        thankYouDialogItem = DebugMenu.addTextItem(
            usageSurveyGroup,
            "Show Thank You Dialog",
            null
        ) { context -> showThankYouDialog(context as FragmentActivity) }
        refreshDebugInfo()
    }

    fun refreshDebugInfo() {
        // The entry's text is fixed when it is added, so it is replaced rather than updated.
        debugInfoTag?.let { DebugMenu.removeItem(usageSurveyGroup, it) }
        val sessionAttempt = surveyResult.firstSessionAttempt()
        val isNewUser = surveyResult.isNewUser()
        val application = BaseApplication.getInstance()
        // The locale check here runs against the application instance, not an activity.
        val isLocaleSupported = isLocaleSupported(application)
        val result = surveyResult.currentResult()
        // Tapping the entry calls refreshDebugInfo again, replacing it with a fresh snapshot of
        // the session attempt, user status, locale and result.
        debugInfoTag = DebugMenu.addTextItem(
            usageSurveyGroup,
            "Refresh Survey Info",
            """
                First time session attempt: $sessionAttempt
                New user: $isNewUser
                Locale supported: $isLocaleSupported
                Survey result: $result
            """.trimIndent(),
        ) { refreshDebugInfo() }
    }

    fun showThankYouDialog(activity: FragmentActivity) {
        // The dialog uses the subclass's themeResId, and the Done button has no listener, so
        // tapping it only dismisses the dialog.
        MaterialAlertDialogBuilder(activity, themeResId)
            .setTitle(R.string.survey_thank_you_title_zenrolio)
            .setMessage(R.string.survey_thank_you_message)
            .setIcon(R.drawable.ic_heart)
            .setPositiveButton(R.string.localization_done, null)
            .show()
    }

    companion object {
        // Debug menu entries are shared by all instances; registering again replaces the previous ones
        private var surveyDialogItem: DebugMenuItem? = null
        private var thankYouDialogItem: DebugMenuItem? = null
        private var debugInfoTag: DebugMenuItem? = null
        private val usageSurveyGroup = DebugMenu.Category("Usage Survey", null, true)
    }
}
