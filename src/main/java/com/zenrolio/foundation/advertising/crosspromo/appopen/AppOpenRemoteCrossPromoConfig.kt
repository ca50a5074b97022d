/*
 * Bundles the picked app's info with the remove-ads flag and text resource as a Parcelable, so it
 * can be handed to AppOpenRemoteCrossPromoActivity.show.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.os.Parcelable
import androidx.annotation.StringRes
import com.zenrolio.foundation.crosspromotion.CrossPromoAppOpenInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppOpenRemoteCrossPromoConfig(
    val appInfo: CrossPromoAppOpenInfo,
    val showRemoveAds: Boolean,
    @StringRes
    val removeAdsText: Int,
) : Parcelable
