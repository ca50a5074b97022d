/*
 * Builds the subject and plain-text body of a feedback e-mail from the constructor values and the
 * device's Build fields. A stage or rating of -1, or a blank message, leaves that part out.
 */
package feedback

import android.content.Context
import android.os.Build

/**
 * The e-mail the feedback screen sends: a subject naming the app and version, and a body with the
 * chosen issue, the user's message and the device details.
 */
class FeedbackReport(
    private val context: Context,
    private val selectedStageId: Int = -1,
    private val message: String = "",
    private val emailParams: List<String> = emptyList(),
    private val rating: Int = -1,
) {
    val subject: String
        get() {
            val appName = context.applicationInfo.loadLabel(context.packageManager)
            // The " " prefix puts a space before the first parameter: ["pro", "v2"] gives " pro
            // v2".
            val params = if (emailParams.isEmpty()) "" else emailParams.joinToString(" ", " ")
            // With label Calc, version 1.2 and params [pro], the subject is "Calc 1.2 pro
            // Feedback".
            return "$appName $versionName$params Feedback"
        }

    private val versionName: String
        get() = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""

    fun buildReport(): String = buildString {
        if (selectedStageId != -1) {
            // selectedStageId is a string resource id, so the chosen issue is written in the
            // current locale.
            append(context.getString(selectedStageId)).append("\n\n")
        }
        if (message.isNotBlank()) {
            append(message).append("\n\n")
        }
        // The separator always appears, so the device details stay set apart even when the stage
        // and message are left out.
        append("-----\n")
        if (rating != -1) {
            append("Rating: ").append(rating).append('\n')
        }
        append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
        append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n")
        append("App: ").append(context.packageName).append(' ').append(versionName).append('\n')
    }
}
