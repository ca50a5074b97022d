package com.zenrolio.foundation.android.rewardedad

import unnamed.PreferenceStore3

/** Remembers that the user watched a rewarded video to the end, and how often. */
object RewardedAdsState {
    private const val KEY_REWARDS = "rewarded_ads_rewards"

    @JvmStatic
    fun onRewardEarned() {
        val store = PreferenceStore3()
        store.putInt(store.getInt(0, KEY_REWARDS) + 1, KEY_REWARDS)
    }
}
