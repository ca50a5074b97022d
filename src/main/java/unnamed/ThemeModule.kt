package unnamed

import android.os.Parcelable
import com.zenrolio.calculator.droidphone.CalculatorMainActivity

/**
 * The usage survey the main screen may show: whether it was answered, postponed or never shown,
 * how it is opened and how its result comes back.
 */
interface ThemeModule {
    val requestCode: Int
    val isNeverShown: Boolean
    val isPostponed: Boolean
    val resultKey: String

    fun show(activity: CalculatorMainActivity)

    fun onSurveyResult(activity: CalculatorMainActivity, result: Parcelable?)

    fun addDebugItems()

    fun hasRespondedToStudy(): Boolean
}
