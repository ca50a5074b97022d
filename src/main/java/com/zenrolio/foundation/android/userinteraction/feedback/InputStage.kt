/*
 * Parcelable stage defined only by its title string resource id, passed up to the shared base.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal class InputStage(
    @StringRes val stageTitleRes: Int
) : TitledStage(stageTitleRes)
