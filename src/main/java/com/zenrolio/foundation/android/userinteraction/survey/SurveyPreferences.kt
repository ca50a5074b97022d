/*
 * Keeps one survey's state in a private preferences file named after its prefix, under two keys:
 * the set of chosen keys and a postpone counter. currentResult turns them into a result, and a
 * stored set wins over any count. postpone and complete write through apply, which updates the
 * in-memory values at once, so a following read sees them.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.content.Context

/**
 * The survey's stored outcome: never shown, postponed n times, or completed with the chosen keys.
 */
class SurveyPreferences(context: Context, eventPrefix: String) {
    private val preferences = context.getSharedPreferences("survey_$eventPrefix", Context.MODE_PRIVATE)

    fun currentResult(): SurveyResult {
        val responses = preferences.getStringSet("survey_completed", null)
        val postponed = preferences.getInt("survey_postponed", 0)
        return when {
            // The count reported is postponements plus one. For example, two postponements and
            // then a send give Completed(3, keys).
            responses != null -> SurveyResult.Completed(postponed + 1, responses)
            // Otherwise a count of zero means the survey was never postponed and never completed.
            postponed > 0 -> SurveyResult.Postponed(postponed)
            else -> SurveyResult.NeverShown.INSTANCE
        }
    }

    fun postpone() {
        preferences.edit().putInt("survey_postponed", preferences.getInt("survey_postponed", 0) + 1).apply()
    }

    fun complete(responses: Set<String>): SurveyResult.Completed {
        preferences.edit().putStringSet("survey_completed", responses).apply()
        // Returns the same Completed that currentResult would report after this write.
        return SurveyResult.Completed(preferences.getInt("survey_postponed", 0) + 1, responses)
    }
}
