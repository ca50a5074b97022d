/*
 * Parcelable data class pairing a title string resource with a list of integer ids for question
 * text, compared by value.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class QuestionStage(
    @StringRes val stageTitleRes: Int,
    val questionTextItemsRes: List<Int>
) : TitledStage(stageTitleRes)
