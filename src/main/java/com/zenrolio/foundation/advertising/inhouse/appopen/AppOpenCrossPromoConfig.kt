/*
 * Parcelable settings for one app-open cross-promo display: the promoted app, whether the
 * remove-ads option shows, and its text.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppOpenCrossPromoConfig(
    val app: CrossPromoAppOpenApp,
    val showRemoveAds: Boolean,
    val removeAdsText: Int,
) : Parcelable
