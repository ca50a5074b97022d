package app.subscription.ui2

/** The offer of the new-features types: the subscription offer with the same plans and buy. */
class SubscriptionNewFeaturesFragment : SubscriptionFragment()
