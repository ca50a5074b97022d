package com.zenrolio.foundation.android.userinteraction.subscription.model

/** An application that configures its subscription screen. */
interface SubscriptionConfigProvider {
    val subscriptionConfig: SubscriptionConfig
}
