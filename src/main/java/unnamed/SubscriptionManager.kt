package unnamed

import android.app.Activity
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfigProvider

/** The app's subscription offer; its screen opens the subscription screen for a placement. */
class SubscriptionManager private constructor() {
    @JvmField val screen = Screen()

    class Screen {
        /** The application's subscription config with the placement, or the screen's own fallback. */
        fun open(activity: Activity, placement: String) {
            val config = (activity.application as? SubscriptionConfigProvider)?.subscriptionConfig
            SubscriptionActivity.start(activity, config?.let { SubscriptionConfig.copyWithPlacement(it, placement) })
        }
    }

    object Provider {
        private val instance = SubscriptionManager()

        @JvmStatic
        fun get(): SubscriptionManager = instance
    }
}
