/*
 * Parcelable privacy URL, email and publisher ID for the consent screen; hasBlankField reports
 * whether any is empty.
 */
package com.zenrolio.foundation.android.userconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ConsentAppInfo(
    val privacyUrl: String,
    val privacyEmail: String,
    val publisherId: String,
) : Parcelable {
    public fun hasBlankField(): Boolean =
        privacyEmail.isEmpty() || privacyUrl.isEmpty() || publisherId.isEmpty()
}
