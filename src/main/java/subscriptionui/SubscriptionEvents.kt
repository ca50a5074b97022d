package subscriptionui

import subscription.SubscriptionType

/** Posted when a subscription screen opens. */
class Open(val type: SubscriptionType) {
    override fun toString() = "Open($type)"
}

/** Posted when a subscription screen closes. */
class Close private constructor() {
    override fun toString() = "Close"

    companion object {
        @JvmField val instance = Close()
    }
}
