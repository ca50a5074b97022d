package unnamed

import android.content.ContextWrapper
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenrolio.calculator.droidphone.CalculatorMainActivity
import com.zenrolio.calculator.droidphone.freesharedresources.R
import com.zenrolio.foundation.android.debug.a
import com.zenrolio.foundation.android.debug.b
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult

abstract class UsageSurvey(
    val appSettings: KeyValueStore,
    val deviceInfo: ExpiringTimer,
    val userInfo: Pausable
) : ThemeModule {
    override val requestCode = 78965
    /**
     * Built on first use and not synchronized, so it must be read from one thread. The method
     * reference lets SurveyStatus call the subclass's locale check.
     */
    val surveyResultHolder = lazy(LazyThreadSafetyMode.NONE) {
        SurveyStatus(
            appSettings,
            deviceInfo,
            userInfo,
            this::isLocaleSupported
        )
    }
    val surveyResult: SurveyStatus
        get() = surveyResultHolder.value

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
        // Unsupported locales never open the survey screen.
        if (!isLocaleSupported(activity)) {
            return
        }
        val config = surveyConfig
        SurveyActivity.a.b(activity, config)
    }

    override fun onSurveyResult(
        activity: CalculatorMainActivity,
        result: Parcelable?
    ) {
        // Only a completed survey earns the thank-you dialog, but the debug info is refreshed for
        // every result, including null.
        if (result is SurveyResult.Completed) {
            showThankYouDialog(activity)
        }
        refreshDebugInfo()
    }

    override fun addDebugItems() {
        // The old entry is removed before re-adding, so calling this again leaves one entry of
        // each kind.
        surveyDialogItem?.let { a.h(usageSurveyGroup, it) }
        surveyDialogItem = a.d(
            usageSurveyGroup,
            "Show Survey Dialog",
            null,
            SurveyPreferenceHandler(this),
            4
        )
        thankYouDialogItem?.let { a.h(usageSurveyGroup, it) }
        thankYouDialogItem = a.d(
            usageSurveyGroup,
            "Show Thank You Dialog",
            null,
            ThankYouDialogHandler(this),
            4
        )
        refreshDebugInfo()
    }

    fun refreshDebugInfo() {
        // The info text is fixed when the entry is created, so the entry is rebuilt to show
        // current values.
        debugInfoTag?.let { a.h(usageSurveyGroup, it) }
        val sessionAttempt = surveyResult.firstSessionAttempt()
        val isNewUser = surveyResult.isNewUser()
        // Uses the application context because no activity is passed in here.
        val application = com.zenrolio.foundation.android.a.g()
        val isLocaleSupported = isLocaleSupported(application)
        val result = surveyResult.currentResult()
        debugInfoTag = a.c(
            usageSurveyGroup,
            "Refresh Survey Info",
            """
                First time session attempt: $sessionAttempt
                New user: $isNewUser
                Locale supported: $isLocaleSupported
                Survey result: $result
            """.trimIndent(),
            SurveyInfoRefreshHandler(this)
        )
    }

    fun showThankYouDialog(activity: FragmentActivity) {
        val builder = InteractionDialogConfig.a(TextValue.Res(R.string.survey_thank_you_title_zenrolio))
        builder.d(TextValue.Res(R.string.survey_thank_you_message))
        builder.c(InteractionDialogImage(R.drawable.ic_heart))
        builder.e(InteractionDialogButton(TextValue.Res(R.string.localization_done)))
        builder.g(themeResId)
        // The dialog flags come from the same three collaborators that feed the survey status.
        builder.b(appSettings.isEnabled())
        builder.h(deviceInfo.isExpired())
        builder.f(userInfo.isActive)
        val config = builder.a()
        InteractionDialog.b.a(activity, config)
        val events = AppEvents.events
        val surveyEvents = SurveyEventFlow(events)
        val eventAction = SurveyEventAction(this, null)
        val actionFlow = ActionFlow(surveyEvents, eventAction)
        val eventHandler = EventHandler()
        val handledFlow = HandledEventFlow(actionFlow, eventHandler)
        // Collected in the process lifecycle scope, so collection is not tied to the activity that
        // showed the dialog.
        FlowLaunchers.launch(handledFlow, LifecycleScopes.scopeOf(ProcessLifecycleOwner.get()))
    }

    companion object {
        // Debug menu entries are shared by all instances; registering again replaces the previous ones
        private var surveyDialogItem: b.c? = null
        private var thankYouDialogItem: b.c? = null
        private var debugInfoTag: b.c? = null
        private val usageSurveyGroup = a.d("Usage Survey", null, true, 2, null)
    }
}
