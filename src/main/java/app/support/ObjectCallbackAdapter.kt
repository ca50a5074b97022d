/*
 * Turns the subscription fragment's result into a store purchase of the product it carries, placed
 * under the activity config's placement.
 */
package app.support

import androidx.fragment.app.FragmentResultListener
import android.os.Bundle
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.applicationmanagement.market.Product
import unnamed.PurchaseManager

/** The plan the subscription screen's fragment chose ("RC_PURCHASE") is bought through the store. */
class ObjectCallbackAdapter(private val activity: SubscriptionActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a "product" entry throws IllegalStateException here, so no purchase is
        // launched with nothing.
        val product = checkNotNull(result.getParcelable<Product>(KEY_PRODUCT))
        PurchaseManager.requireInstance().launchPurchase(activity, product, activity.config.placement)
    }

    companion object {
        const val KEY_PRODUCT = "product"
    }
}
