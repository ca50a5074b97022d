/*
 * Holds one Event2 per outcome of the dialog. Each is created once with a fixed name, so every
 * caller logs the same instances.
 */
package com.zenrolio.foundation.android.rewardedad

import unnamed.Event2

/** The events of the remove-ads-for-a-video dialog. */
object RewardedAdAnalyticsEvent {
    @JvmField
    val removeAdsDialogWatch = Event2("RemoveAdsDialogWatch")

    @JvmField
    val removeAdsDialogClose = Event2("RemoveAdsDialogClose")

    @JvmField
    val removeAdsRewarded = Event2("RemoveAdsRewarded")

    @JvmField
    val removeAdsNotRewarded = Event2("RemoveAdsNotRewarded")
}
