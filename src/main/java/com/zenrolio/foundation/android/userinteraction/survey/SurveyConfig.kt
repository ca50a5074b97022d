package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcelable
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.TextValue
import kotlinx.parcelize.Parcelize

/**
 * What the survey screen asks and how it looks; eventPrefix starts the names of its events.
 */
@Parcelize
data class SurveyConfig(
    val eventPrefix: String,
    val isDarkTheme: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val question: Question,
    val usageTip: TextValue? = null,
    val usageTipIcon: Int? = null,
    @StyleRes val themeResId: Int = R.style.Theme_Survey,
    val forcePortraitOrientation: Boolean = true,
    val algorithmConfig: SurveyAlgorithmConfig,
    val isPostponeEnabled: Boolean = true,
) : Parcelable
