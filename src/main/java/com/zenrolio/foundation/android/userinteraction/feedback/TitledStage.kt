/*
 * Sealed Parcelable root of the stage types; it takes the title id but does not keep it.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable
import androidx.annotation.StringRes

internal sealed class TitledStage(@StringRes stageTitleRes: Int) : Parcelable
