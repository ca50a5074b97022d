package app.subscription.ui2

/** The discount offer: the subscription offer with the config's discount on its plans. */
class SubscriptionDiscountFragment : SubscriptionFragment()
